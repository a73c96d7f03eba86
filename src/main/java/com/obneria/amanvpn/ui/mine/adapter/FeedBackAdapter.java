/*
 * Shows feedback issue types from FeedbackBean items. Each row is bound through data binding, and
 * the item's select flag is copied onto the row so that the chosen type is drawn as selected.
 */
package com.obneria.amanvpn.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.FeedbackBean;
import com.obneria.amanvpn.databinding.ItemFeedbackIssueBinding;

import java.util.List;

/**
 * 反馈问题类型：选中的一项高亮
 */
public class FeedBackAdapter extends BaseQuickAdapter<FeedbackBean, BaseDataBindingHolder<ItemFeedbackIssueBinding>> {

    /**
     * Only the layout and the list go to the base adapter.
     */
    public FeedBackAdapter(List<FeedbackBean> data, Context context) {
        super(R.layout.item_feedback_issue, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFeedbackIssueBinding> helper, FeedbackBean item) {
        ItemFeedbackIssueBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setFeedback(item);
            // Applies the binding at once, so the selection set below acts on a row that already
            // shows this item.
            binding.executePendingBindings();
            // The root, the text and the icon all get the same flag, so any state-based color or
            // drawable on them follows the item. A changed select flag only shows after the row is
            // bound again, for example after the adapter is notified.
            binding.getRoot().setSelected(item.isSelect());
            binding.contentText.setSelected(item.isSelect());
            binding.iconImage.setSelected(item.isSelect());
        }
    }
}
