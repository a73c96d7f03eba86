/*
 * Lists the trusted network names as plain strings. It shows the app's stored mobile network
 * marker as a localized label instead of the raw marker.
 */
package com.obneria.amanvpn.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;

import java.util.List;

/**
 * 信任的网络：名称与删除按钮 iv_del；移动网络标记显示为 mobile_network
 */
public class TrustWifiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TrustWifiAdapter(List<String> data) {
        super(R.layout.item_trust_wifi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Calling equals on the constant means a null item does not throw at this check. Every
        // entry other than the marker is shown as it is stored.
        helper.setText(R.id.tv_wifi_name, AppPrefs.MOBILE_NETWORK.equals(item)
                ? getContext().getString(R.string.mobile_network) : item);
    }
}
