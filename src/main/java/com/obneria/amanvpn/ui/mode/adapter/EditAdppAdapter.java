/*
 * Shows the app list under section headers and lets a search narrow it. App rows show the name,
 * the icon and a check button whose selected state mirrors the app's flag; header rows show their
 * text. Filtering works on the adapter's current data and replaces it with the result.
 */
package com.obneria.amanvpn.ui.mode.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.AppSectionBean;
import com.obneria.amanvpn.image.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class EditAdppAdapter extends BaseSectionQuickAdapter<AppSectionBean, BaseViewHolder> implements Filterable {

    public EditAdppAdapter(int normalLayoutResId, int sectionHeadResId, List<AppSectionBean> data) {
        super(sectionHeadResId, data);
        setNormalLayout(normalLayoutResId);
        // Taps on check_button reach the item-child click listener set by the activity.
        addChildClickViewIds(R.id.check_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppSectionBean item) {
        if (!item.isHeader()) {
            // An empty name is replaced with a fixed placeholder text.
            helper.setText(R.id.app_name, ObjectUtils.isEmpty(item.getApp().getName()) ? "暂无" : item.getApp().getName());
            helper.getView(R.id.check_button).setSelected(item.getApp().isCheck());
            ImageLoader.loadDrawable(helper.getView(R.id.app_icon), item.getApp().getIcon());
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, AppSectionBean item) {
        helper.setText(R.id.head_text, item.getHead());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                LinkedList<AppSectionBean> filterList = new LinkedList<>();
                String clue = constraint.toString();
                // Headers are always kept, and an app stays only if its name contains the typed
                // text, matched case-sensitively. Because getData() is the current list, each
                // filter narrows the last result, so widening it needs the full list set again
                // first.
                for (AppSectionBean bean : getData()) {
                    if (bean.isHeader()) {
                        filterList.add(bean);
                    } else if (bean.getApp().getName().contains(clue)) {
                        filterList.add(bean);
                    }
                }
                // only the two section headers left: nothing matched
                if (filterList.size() <= 2) {
                    // An empty list leaves no bare headers on screen when nothing matched.
                    filterList.clear();
                }
                FilterResults results = new FilterResults();
                results.values = filterList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                setNewData((List<AppSectionBean>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
