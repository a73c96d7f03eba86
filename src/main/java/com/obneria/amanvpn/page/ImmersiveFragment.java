/*
 * Fragment that inflates the global mode layout, does no view setup of its own, and switches the
 * status bar to dark icons when the immersion bar is initialised.
 */
package com.obneria.amanvpn.page;

import android.os.Bundle;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseFragment;
import com.obneria.amanvpn.databinding.FragmentGlobalModeBinding;
import com.gyf.immersionbar.ImmersionBar;

public class ImmersiveFragment extends BaseFragment<FragmentGlobalModeBinding> {


    public static ImmersiveFragment newInstance() {
        Bundle args = new Bundle();

        ImmersiveFragment fragment = new ImmersiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_global_mode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Runs the base setup first, then applies a dark status bar font to the hosting activity.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .init();
    }
}
