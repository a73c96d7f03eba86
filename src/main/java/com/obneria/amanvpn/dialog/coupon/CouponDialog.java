/*
 * Lets the user type a coupon code and redeem it through an AccountViewModel2 that the dialog
 * creates itself. initView wires the clear icon and confirm button to one listener, keeps the
 * confirm button's selected state in step with the input, and subscribes to the view model. On
 * confirm, an empty code shows a prompt toast and stops. Any other code goes to redeemCoupon, and
 * the outcome comes back through the observed couponRedeemData or requestError.
 */
package com.obneria.amanvpn.dialog.coupon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogCouponCdkBinding;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.SimpleTextWatcher;
import com.obneria.amanvpn.module.utils.ToastHelper;

/**
 * 优惠码
 */
public class CouponDialog extends BasesDialogFragemnt<DialogCouponCdkBinding> {
    /**
     * Created with new rather than obtained from a ViewModelProvider, so each dialog instance gets
     * its own view model and nothing is shared with or kept for a recreated dialog.
     */
    private AccountViewModel2 viewModel = new AccountViewModel2();

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon_cdk;
    }

    @Override
    protected void initView() {
        binding.clearIcon.setOnClickListener(clickListener);
        binding.confirmButton.setOnClickListener(clickListener);
        binding.inputField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The confirm button looks enabled only while the input is non-empty. Whitespace
                // alone still counts as non-empty here.
                binding.confirmButton.setSelected(s.toString().length() > 0);
            }
        });
        // The observers use this fragment as lifecycle owner, so results are delivered only while
        // it is active.
        observeViewModel();

    }

    @Override
    public boolean isBottom() {
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> handleClick(v);

    /**
     * 处理点击事件
     */
    private void handleClick(View v) {
        int id = v.getId();
        // The clear icon closes the dialog; it does not empty the input field.
        if (id == R.id.clearIcon) {
            dismissAllowingStateLoss();
        } else if (id == R.id.confirmButton) {
            String content = binding.inputField.getText().toString();
            // ObjectUtils.isEmpty rejects only a zero-length string, so a code of three spaces
            // passes this check and is sent to redeemCoupon.
            if (ObjectUtils.isEmpty(content)) {
                ToastHelper.showDarkToast(getActivity().getResources().getString(R.string.pls_fill_in_your_coupon));
                return;
            }
            viewModel.redeemCoupon(content);
        }
    }

    /**
     * 观察者
     */
    private void observeViewModel() {
        viewModel.couponRedeemData.observe(this, v -> showSuccess(v));
        // A failure shows the exception's message and logs a Coupon_error event but leaves the
        // dialog open, so the user can correct the code and press confirm again.
        viewModel.requestError.observe(this, e -> {
            ToastHelper.showDarkToastWithIcon(e.getMessage());
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(),"coupon_type", "Coupon_error","Coupon_error");
        });
    }

    /**
     * The Void payload carries no data; a value arriving on couponRedeemData is the success
     * signal, which logs Coupon_success, shows a toast and closes the dialog.
     */
    private void showSuccess(Void user) {
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(),"coupon_type", "Coupon_success","Coupon_success");
        ToastHelper.showDarkToastWithAltIcon("Successful");
        dismissAllowingStateLoss();
    }

    public static CouponDialog newInstance() {
        Bundle args = new Bundle();
        CouponDialog fragment = new CouponDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
