/*
 * Binds the child rows of the node tree list under view type 2, setting only the subtitle from
 * each SecondNode's title; this provider adds no click handling and no arrow.
 */
package com.obneria.amanvpn.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.SecondNode;

import org.jetbrains.annotations.NotNull;

public class SecondNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_second_node;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        SecondNode entity = (SecondNode) item;
        helper.setText(R.id.sub_title, entity.getTitle());
    }
}
