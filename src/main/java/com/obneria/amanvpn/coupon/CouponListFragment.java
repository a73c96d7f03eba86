/*
 * Shows one category of coupons in a list and lets the user redeem a usable one. newInstance
 * stores the category under the "string" argument, and initView reads it back, wires the adapter,
 * asks AccountViewModel2 to load that category and then observes its two LiveData streams. Loaded
 * coupons refill the list the adapter was built on. A successful redemption shows a toast and
 * closes the hosting activity.
 */
package com.obneria.amanvpn.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseFragment;
import com.obneria.amanvpn.bean.CouponBean;
import com.obneria.amanvpn.databinding.FragmentCouponBinding;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.ui.mine.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseFragment<FragmentCouponBinding> {

    private CouponAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each load rather
     * than replaced.
     */
    private List<CouponBean> coupons=new ArrayList<>();
    private AccountViewModel2 viewModel=new AccountViewModel2();
    private View emptyView;
    private String couponType;

    @Override
    protected int getLayout() {
        return R.layout.fragment_coupon;
    }

    public static CouponListFragment newInstance(String couponType) {
        Bundle args = new Bundle();
        args.putString("string",couponType);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads back the category that newInstance stored under the same "string" key.
        couponType=getArguments().getString("string");
        adapter=new CouponAdapter( coupons);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        initEmptyView();
        // The load starts before the observers attach. LiveData hands its latest value to an
        // observer when it starts observing, so a result that arrives first is still delivered.
        viewModel.loadCoupons(couponType);
        observeCoupons();
        observeSuccess();
    }
    private void initEmptyView(){
        emptyView=LayoutInflater.from(getActivity()).inflate(R.layout.empty_recycler,null,false);
    }
    public void observeCoupons(){
        // With the fragment as lifecycle owner, updates stop reaching this callback once the
        // fragment is destroyed.
        viewModel.couponsData.observe(this,this::onCouponsLoaded);
    }
    private void observeSuccess(){
        viewModel.couponRedeemData.observe(this,this::onCouponSuccess);
    }
    private void onCouponSuccess(Void unused) {
        ToastHelper.showDarkToastWithAltIcon("Successful");
        getActivity().finish();
    }
    private void onCouponsLoaded(List<CouponBean> data){
        LogUtils.d("类型",couponType, GsonUtils.toJson(data));
        coupons.clear();
        coupons.addAll(data);
        adapter.setList(coupons);
        // The empty placeholder is attached only when the loaded list has no items.
        if (ObjectUtils.isEmpty(coupons)){
            adapter.setEmptyView(emptyView);
        }
    }
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // only coupons of type "1" can be used from the list
        if(this.adapter.getData().get(position).getType().equals("1")){
            // The coupon's code, not its position, is sent for redemption, and the outcome comes
            // back through couponRedeemData.
            viewModel.redeemCoupon(this.adapter.getData().get(position).getCode());
        }
    }
}
