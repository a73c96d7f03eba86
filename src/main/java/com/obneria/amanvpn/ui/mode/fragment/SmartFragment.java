/*
 * Lists the apps saved as allowed packages and keeps that list in step with "allowedPackages" bus
 * events. initView wires the adapter to mAppList and starts loadData, which splits the saved
 * comma-separated string on an io thread. It resolves each name to installed app info and hands
 * the result to the adapter on the main thread. After that, bus events add or remove single rows.
 */
package com.obneria.amanvpn.ui.mode.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.base.BaseFragment;
import com.obneria.amanvpn.bean.AppBean;
import com.obneria.amanvpn.bean.AppSectionBean;
import com.obneria.amanvpn.databinding.FragmentSmartModeBinding;
import com.obneria.amanvpn.ui.mode.adapter.SmartAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SmartFragment extends BaseFragment<FragmentSmartModeBinding> {
    /**
     * Empty starting list given to the adapter, and the loaded apps replace its contents through
     * setList.
     */
    private List<AppSectionBean> mAppList = new ArrayList<>();
    private SmartAdapter mSmartAdapter;

    public static SmartFragment newInstance() {
        Bundle bundle = new Bundle();
        SmartFragment smartFragment = new SmartFragment();
        smartFragment.setArguments(bundle);
        return smartFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_smart_mode;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView(Bundle state) {
        mSmartAdapter = new SmartAdapter(mAppList);
        binding.rvApp.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvApp.setAdapter(mSmartAdapter);
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart but unregistering only in onDestroy, so bus events keep
        // arriving while the fragment is stopped.
        BusUtils.register(this);
    }

    @BusUtils.Bus(tag = "allowedPackages")
    public void upApp(AppSectionBean bean) {
        LogUtils.d("ALLOWEDPACKAGES走了");
        if (!bean.getApp().isCheck()) {
            for (AppSectionBean appSectionBean : mSmartAdapter.getData()) {
                if (appSectionBean.getApp().getPackageName().equals(bean.getApp().getPackageName())) {
                    mSmartAdapter.remove(appSectionBean);
                    mSmartAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } else {
            mSmartAdapter.addData(bean);
        }
    }

    private void loadData() {
        Observable.create((ObservableEmitter<List<AppSectionBean>> observableEmitter) -> {
            // With no saved packages the stream completes without onNext, so the adapter keeps its
            // empty list.
            if (ObjectUtils.isEmpty(AppPrefs.getInstance().getAllowedPackages())) {
                observableEmitter.onComplete();
            } else {
                // For example, "a.b,c.d" yields two names. Names for which getAppInfo returns null
                // are skipped, so the list can be shorter than the saved string.
                String[] allowedPackages = AppPrefs.getInstance().getAllowedPackages().split(",");
                List<AppSectionBean> list = new ArrayList<>();
                for (String packageName : allowedPackages) {
                    AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                    if (appInfo != null) {
                        AppBean appBean = new AppBean(appInfo.getIcon(), appInfo.getName(), appInfo.getPackageName());
                        list.add(new AppSectionBean(appBean));
                    }
                }
                observableEmitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<AppSectionBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(List<AppSectionBean> appSectionBeans) {
                mSmartAdapter.setList(appSectionBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failure leaves the current rows untouched and only calls stopProgressDialog.
                stopProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
