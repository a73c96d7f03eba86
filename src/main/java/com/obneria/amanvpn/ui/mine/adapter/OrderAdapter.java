/*
 * Shows the order history. Each OrderListBean is put into an item_order_record row through its
 * data binding variable, and the layout reads all its fields from there.
 */
package com.obneria.amanvpn.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.OrderListBean;
import com.obneria.amanvpn.databinding.ItemOrderRecordBinding;

import java.util.List;

/**
 * 订单记录
 */
public class OrderAdapter extends BaseQuickAdapter<OrderListBean, BaseDataBindingHolder<ItemOrderRecordBinding>> {

    public OrderAdapter(List<OrderListBean> data) {
        super(R.layout.item_order_record, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemOrderRecordBinding> helper, OrderListBean item) {
        ItemOrderRecordBinding binding = helper.getDataBinding();
        // A holder without a binding leaves its row as it was.
        if (binding != null) {
            binding.setOrderBean(item);
            // Runs the binding now, so recycled rows never show an old order.
            binding.executePendingBindings();
        }
    }
}
