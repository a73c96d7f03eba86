package com.obneria.amanvpn.ui.mode.fragment;

import android.os.Bundle;

import com.gyf.immersionbar.h_2;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseFragment;
import com.obneria.amanvpn.databinding.FragmentGlobalModeBinding;

/**
 * Static screen for the global mode; it only sets the status bar style.
 */
public class GlobalFragment extends BaseFragment<FragmentGlobalModeBinding> {

    public static GlobalFragment newInstance() {
        Bundle bundle = new Bundle();
        GlobalFragment globalFragment = new GlobalFragment();
        globalFragment.setArguments(bundle);
        return globalFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_global_mode;
    }

    @Override
    protected void initView(Bundle state) {

    }

    /**
     * Reapplies the status bar setup when this page is shown, since sibling pages may have changed
     * it.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        h_2.f0(getActivity()).a0(true).B();
    }
}
