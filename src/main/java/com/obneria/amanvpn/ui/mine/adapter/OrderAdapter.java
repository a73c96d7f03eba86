package com.obneria.amanvpn.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.OrderListBean;
import com.obneria.amanvpn.databinding.AbstractOrderItemBinding;

import java.util.List;

/**
 * 订单记录
 */
public class OrderAdapter extends BaseQuickAdapter<OrderListBean, BaseDataBindingHolder<AbstractOrderItemBinding>> {

    public OrderAdapter(List<OrderListBean> data) {
        super(R.layout.item_order_record, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AbstractOrderItemBinding> helper, OrderListBean item) {
        AbstractOrderItemBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setOrderBean(item);
            binding.executePendingBindings();
        }
    }
}
