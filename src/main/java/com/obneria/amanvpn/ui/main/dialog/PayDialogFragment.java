/*
 * Dialog that lets the user pick a payment model and method for a package passed in its arguments.
 * initView reads the package, asks the view model to load payment models and observes them. When a
 * non-empty list arrives, the first model is selected and its payment methods fill the list, with
 * the first method preselected. Confirm logs an event with the package serial, posts the chosen
 * model on the bus tag "choose_pay" and dismisses.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.bean.PayListDTO;
import com.obneria.amanvpn.bean.PayModelBean;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.order.OrderViewModel;
import com.obneria.amanvpn.ui.main.adapter.PayMethodAdapter;

import java.util.ArrayList;
import java.util.List;

import databinding.PayDialogBinding;

public class PayDialogFragment extends BasesDialogFragemnt<PayDialogBinding> {
    /**
     * Holds the latest list delivered by the view model, and each emission clears and refills it.
     */
    private final List<PayModelBean> mModelList = new ArrayList<>();
    private PackageBean mPackage;
    /**
     * The chosen payment model stays null until a non-empty list arrives, and while it is null the
     * confirm button does nothing.
     */
    private PayModelBean mPayModel;
    private OrderViewModel orderViewModel = new OrderViewModel();

    @Override
    public boolean isBottom() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_dialog;
    }

    /**
     * The package travels as a Serializable in the arguments bundle, so it survives fragment
     * re-creation, and initView reads it back under the same "bean" key.
     */
    public static PayDialogFragment newInstance(PackageBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", data);
        PayDialogFragment payDialogFragment = new PayDialogFragment();
        payDialogFragment.setArguments(bundle);
        return payDialogFragment;
    }

    @Override
    protected void initView() {
        mPackage = (PackageBean) getArguments().getSerializable("bean");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderViewModel.loadPayModels();
        observePayModels();
        binding.confirmButton.setOnClickListener(confirmListener);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    private void observePayModels() {
        orderViewModel.payModels.observe(this, new Observer<List<PayModelBean>>() {
            @Override
            public void onChanged(List<PayModelBean> payModelBeans) {
                mModelList.clear();
                mModelList.addAll(payModelBeans);
                // Only the first model is ever selected here, and a later emission marks the new
                // first model and builds a fresh adapter from its payment list.
                if (mModelList != null && mModelList.size() > 0) {
                    mModelList.get(0).setSelect(true);
                    mPayModel = mModelList.get(0);
                    binding.recyclerView.setAdapter(getPayMethodAdapter(mPayModel));
                }
            }
        });
    }

    private final View.OnClickListener confirmListener = view -> {
        // A second tap on the same view within 2000 ms is ignored, so one burst of taps posts the
        // choice only once.
        if (!DebouncingUtils.isValid(view, 2000L)) {
            return;
        }
        if (ObjectUtils.isEmpty(mPayModel)) return;
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "package_sn", mPackage.getSn(), "pay_now");
        // The whole PayModelBean is posted, and the chosen method is recorded only in the sel
        // flags of its pay list items, so the receiver finds the choice from those flags.
        BusUtils.post("choose_pay", mPayModel);

        dismiss();

    };

    /**
     * Static, so the adapter and its listener hold no reference to the fragment and work only on
     * the model's own pay list, preselecting its first entry when the list is non-empty.
     */
    private static PayMethodAdapter getPayMethodAdapter(PayModelBean item) {
        if (item.getPayList() != null && item.getPayList().size() > 0) {
            item.getPayList().get(0).setSel(true);
        }
        PayMethodAdapter adapter = new PayMethodAdapter(item.getPayList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Every flag is cleared before the tapped one is set, which keeps exactly one
                // method selected. For example, tapping position 2 of three clears 0 and 1, sets
                // 2, and then a full refresh redraws all check icons.
                for (PayListDTO payListDTO : item.getPayList()) {
                    payListDTO.setSel(false);
                }
                item.getPayList().get(position).setSel(true);
                adapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }
}
