/*
 * Lists DNS entries as plain strings, putting each one into the tv_dns text of an item_dns row
 * with no data binding.
 */
package com.obneria.amanvpn.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obneria.amanvpn.R;

import java.util.List;

/**
 * 自定义DNS列表：地址与删除按钮 btnRemove
 */
public class DNSAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DNSAdapter(List<String> data) {
        super(R.layout.item_dns, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string is shown exactly as stored, with no formatting or checks.
        helper.setText(R.id.tv_dns, item);
    }
}
