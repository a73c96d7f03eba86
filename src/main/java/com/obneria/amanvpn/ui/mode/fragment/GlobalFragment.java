package com.obneria.amanvpn.ui.mode.fragment;

import android.os.Bundle;

import com.obneria.amanvpn.base.BaseFragment;

import u3.h_2;

import databinding.GlobalFragmentBinding;

/**
 * Static screen for the global mode; it only sets the status bar style.
 */
public class GlobalFragment extends BaseFragment<GlobalFragmentBinding> {

    public static GlobalFragment newInstance() {
        Bundle bundle = new Bundle();
        GlobalFragment globalFragment = new GlobalFragment();
        globalFragment.setArguments(bundle);
        return globalFragment;
    }

    @Override
    protected int getLayout() {
        return 2131558536;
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
