/*
 * Shows the common questions as a two-level node list. FirstBean nodes and SecondNode nodes are
 * drawn by two node providers, and getItemType chooses one of them for each position.
 */
package com.obneria.amanvpn.ui.mine.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.obneria.amanvpn.bean.FirstBean;
import com.obneria.amanvpn.bean.SecondNode;
import com.obneria.amanvpn.node.FirstNodeProvider;
import com.obneria.amanvpn.node.SecondNodeProvider;

import java.util.List;

/**
 * 常见问题：问题为一级节点，答案为二级节点
 */
public class IssueAdapter extends BaseNodeAdapter {

    public IssueAdapter() {
        // Starts with no data; nodes are supplied later through the adapter's own methods.
        super(null);
        // The library picks a provider by matching its item type, so these providers' types must
        // match the values 1 and 2 returned below.
        addNodeProvider(new FirstNodeProvider());
        addNodeProvider(new SecondNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstBean) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        }
        // Any other node gets -1, and no provider here is registered for that type.
        return -1;
    }
}
