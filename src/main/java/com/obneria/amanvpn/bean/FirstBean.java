package com.obneria.amanvpn.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A question row of the FAQ tree; its child is the answer (SecondNode).
 */
public class FirstBean extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String title;

    public FirstBean(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
        // Questions start collapsed, so only titles show.
        setExpanded(false);
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
