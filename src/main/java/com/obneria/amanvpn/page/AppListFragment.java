/*
 * Lists the apps whose package names are saved in AppPrefs as the allowed set, and keeps the list
 * in step with changes broadcast on the BusUtils "allowedPackages" tag. initView builds the
 * adapter over an empty list and calls loadApps. loadApps reads the comma-separated preference off
 * the main thread, resolves each name to its installed app info, and hands the result to the
 * adapter on the main thread. While the fragment is registered, upApp adds a checked app or
 * removes an unchecked one by package name.
 */
package com.obneria.amanvpn.page;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.base.BaseFragment;
import com.obneria.amanvpn.bean.AppBean;
import com.obneria.amanvpn.bean.AppSectionBean;
import com.obneria.amanvpn.databinding.FragmentSmartModeBinding;
import com.obneria.amanvpn.ui.mode.adapter.SmartAdapter;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppListFragment extends BaseFragment<FragmentSmartModeBinding> {

    private List<AppSectionBean> apps = new ArrayList<>();
    private SmartAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_smart_mode;
    }

    public static AppListFragment newInstance() {
        Bundle args = new Bundle();

        AppListFragment fragment = new AppListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        adapter = new SmartAdapter(apps);
        binding.rvApp.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvApp.setAdapter(adapter);

        loadApps();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // BusUtils registration is paired with the unregister in onDestroy.
        BusUtils.register(this);
    }

    @BusUtils.Bus(tag = "allowedPackages")
    public void upApp(AppSectionBean appSectionBean){
        LogUtils.d("ALLOWEDPACKAGES走了");
        // A checked app is appended without a duplicate check, so a package announced as checked
        // twice appears twice.
        if (appSectionBean.getApp().isCheck()){
            adapter.addData(appSectionBean);
        }else {
            // An unchecked app is matched by package name and only the first match is removed; the
            // loop stops right after, so it does not keep iterating the list it has just changed.
            for (AppSectionBean bean : adapter.getData()) {
                if (bean.getApp().getPackageName().equals(appSectionBean.getApp().getPackageName())){
                    adapter.remove(bean);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }


    private void loadApps() {
        Observable.create((io.reactivex.ObservableOnSubscribe<List<AppSectionBean>>) emitter -> {
            // An empty or missing preference completes without emitting, so the adapter keeps its
            // empty starting list.
            if (ObjectUtils.isEmpty(AppPrefs.getInstance().getAllowedPackages())){
                emitter.onComplete();
            }else {
                // For example, "a.b,c.d" yields two names; any name for which getAppInfo returns
                // null is skipped.
                String[] allowedPackages = AppPrefs.getInstance().getAllowedPackages().split(",");
                List<AppSectionBean> items = new ArrayList<>();
                for (String packageName : allowedPackages) {
                    AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                    if (appInfo != null) {
                        items.add(new AppSectionBean(new AppBean(appInfo.getIcon(), appInfo.getName(), appInfo.getPackageName())));
                    }
                }
                emitter.onNext(items);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<AppSectionBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<AppSectionBean> items) {
                adapter.setList(items);
            }

            @Override
            public void onError(Throwable e) {
                // An error only stops the progress dialog and leaves the list as it was.
                stopProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Switches the status bar icons to dark while this page is shown.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .init();
    }
}
