/*
 * A leaf of the FAQ tree that holds one text. getChildNode returns null, so no children hang
 * beneath it.
 */
package com.obneria.amanvpn.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * An answer row of the FAQ tree.
 */
public class SecondNode extends BaseNode {
    private String title;

    public SecondNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
