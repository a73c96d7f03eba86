/*
 * Shows the user's purchase records in a pull-to-refresh list, reusing the notice layout with its
 * title set to purchase records. refreshOrders asks OrderModel to load the list and takes the
 * footer view away. observeOrders passes each result to showOrders, which ends the refresh
 * animation, refills the shared orders list in place, and adds the footer view once. Tapping any
 * order or the back button finishes the activity.
 */
package com.obneria.amanvpn.ui.member.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.OrderListBean;
import com.obneria.amanvpn.databinding.ActivityNoticeBinding;
import com.obneria.amanvpn.order.OrderModel;
import com.obneria.amanvpn.ui.mine.adapter.OrderAdapter;
import com.obneria.amanvpn.view.TimeProgressHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordActivity extends BaseActivity<ActivityNoticeBinding> {

    private OrderModel orderModel = new OrderModel();
    private OrderAdapter adapter;
    /**
     * The same list instance is given to OrderAdapter, so it is cleared and refilled instead of
     * replaced.
     */
    private List<OrderListBean> orders = new ArrayList<>();
    /**
     * Shown by the adapter when there are no orders.
     */
    private View emptyView;
    /**
     * Inflated once in initView and attached or removed as orders load and refresh.
     */
    private View footerView;
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onButtonClick(v);

    private void observeOrders() {
        orderModel.orderList.observe(this, this::showOrders);
    }

    private void createEmptyView() {
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_recycler, null, false);
    }

    private void createFooterView() {
        footerView = LayoutInflater.from(OrderRecordActivity.this).inflate(R.layout.layout_list_footer, null, false);
    }

    private void showOrders(List<OrderListBean> list) {
        // Ends the pull animation before the list changes.
        binding.refreshLayout.onFinishFreshAndLoad();
        orders.clear();
        orders.addAll(list);
        // The spring footer and the footer view alternate. After a load the footer view is shown
        // and the spring footer is off; refreshOrders reverses both.
        binding.refreshLayout.setEnableFooter(false);
        // The count check keeps repeated results from adding the footer view a second time.
        if (adapter.getFooterLayoutCount() <= 0) {
            adapter.addFooterView(footerView);
        }
        adapter.setList(orders);
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping any order simply closes the screen.
        finish();
    }

    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
        }
    }

    private void refreshOrders() {
        orderModel.loadOrderList();
        // The footer view is removed only if it was added, and the spring footer is re-enabled
        // with it.
        if (adapter.getFooterLayoutCount() > 0) {
            adapter.removeFooterView(footerView);
            binding.refreshLayout.setEnableFooter(true);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(R.string.purchase_records);
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.titleView.rightButton.setVisibility(View.GONE);

        createEmptyView();
        adapter = new OrderAdapter(orders);
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onOrderItemClick(adapter, view, position);
        });
        // Only onRefresh loads data. onLoadmore does nothing, so pulling up never fetches more
        // orders.
        binding.refreshLayout.setType(SpringView.Type.FOLLOW);
        binding.refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshOrders();
            }

            @Override
            public void onLoadmore() {

            }
        });
        binding.refreshLayout.setHeader(new TimeProgressHeader(this));
        // The footer view must exist before the first results arrive, since showOrders attaches
        // it.
        createFooterView();
        // The first load starts before the observer is attached. LiveData delivers its latest
        // value to the new observer, so the result is not missed.
        refreshOrders();
        observeOrders();
    }
}
