/*
 * Shows a list of CouponBean items. Each row of item_coupon gets its coupon through the data
 * binding variable, and the layout fills itself from it.
 */
package com.obneria.amanvpn.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.CouponBean;
import com.obneria.amanvpn.databinding.ItemCouponBinding;

import java.util.List;

/**
 * 优惠券
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseDataBindingHolder<ItemCouponBinding>> {

    public CouponAdapter(List<CouponBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCouponBinding> helper, CouponBean item) {
        // A row whose holder gives no binding is left as it was.
        ItemCouponBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setCoupon(item);
            // Applies the coupon now, so a reused row is updated before it is drawn.
            binding.executePendingBindings();
        }
    }
}
