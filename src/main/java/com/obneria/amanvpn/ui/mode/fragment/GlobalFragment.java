/*
 * Mode page with no content logic: initView is empty. The fragment only supplies its layout and,
 * after the base setup in initImmersionBar, switches the host activity's status bar to dark icons.
 */
package com.obneria.amanvpn.ui.mode.fragment;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseFragment;
import com.obneria.amanvpn.databinding.FragmentGlobalModeBinding;

public class GlobalFragment extends BaseFragment<FragmentGlobalModeBinding> {

    /**
     * An empty arguments bundle is attached, so getArguments returns a non-null Bundle.
     */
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

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
    }
}
