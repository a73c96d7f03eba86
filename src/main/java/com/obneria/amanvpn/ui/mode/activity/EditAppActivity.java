/*
 * Lets the user choose which installed apps go in the allowed-packages list. Apps load off the
 * main thread into two sections, checked then unchecked, kept both in appSections and in the
 * adapter, whose data search filtering replaces. Tapping an app's check button flips its flag,
 * moves it between sections in both lists, saves the comma-joined checked names to AppPrefs and
 * posts bus events so other screens can react.
 */
package com.obneria.amanvpn.ui.mode.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.AppBean;
import com.obneria.amanvpn.bean.AppSectionBean;
import com.obneria.amanvpn.databinding.ActivityEditAppBinding;
import com.obneria.amanvpn.module.utils.SimpleTextWatcher;
import com.obneria.amanvpn.ui.mode.adapter.EditAdppAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EditAppActivity extends BaseActivity<ActivityEditAppBinding> {

    private EditAdppAdapter adapter;

    /**
     * Master list of headers and apps in display order: index 0 is the checked header, then the
     * checked apps, the unchecked header and the unchecked apps. It holds the same bean objects as
     * the adapter, so a flag set through one is seen through the other.
     */
    private ArrayList<AppSectionBean> appSections = new ArrayList<>();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onViewClick;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_app;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.rootLayout);

        binding.clearButton.setOnClickListener(clickListener);

        adapter = new EditAdppAdapter(R.layout.app_edit_item, R.layout.app_section_head, null);
        binding.listView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.listView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A change with count zero (a deletion) restores a copy of the full list and
                // filters it again by the text left. The copy keeps appSections, the master list,
                // apart from the adapter's data, which filtering replaces.
                if (count == 0) {
                    adapter.setList((List<AppSectionBean>) appSections.clone());
                    if (s.length() > 0) adapter.getFilter().filter(s);
                } else {
                    adapter.getFilter().filter(s);
                }
            }
        });

        ThreadUtils.runOnUiThread(() -> loadAppList());
    }

    /**
     * toggleAppCheck flips the bean's flag through appSections, so isCheck already holds the new
     * state below. A newly checked app moves to index 1, just under the first header, and a newly
     * unchecked one moves to the end. The save, redraw and bus post run for any child click.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppSectionBean item = this.adapter.getItem(position);
        AppBean bean = item.getApp();
        toggleAppCheck(bean.getPackageName());
        if (view.getId() == R.id.check_button) {
            if (bean.isCheck()) {
                bean.setCheck(true);
                this.adapter.removeAt(position);
                this.adapter.addData(1, item);
            } else {
                bean.setCheck(false);
                this.adapter.removeAt(position);
                this.adapter.addData(item);
            }
        }

        saveAllowedPackages();
        this.adapter.notifyDataSetChanged();
        BusUtils.post("allowedPackages", item);
    }

    /**
     * Shows a progress dialog and builds the section list with loadApps on an io thread. On the
     * main thread it then appends the list to both appSections and the adapter and closes the
     * dialog.
     */
    private void loadAppList() {
        startProgressDialog(false);
        Observable
                .<ArrayList<AppSectionBean>>create(emitter -> loadApps(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<AppSectionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<AppSectionBean> appSectionBeans) {
                        appSections.addAll(appSectionBeans);
                        adapter.addData(appSectionBeans);
                        adapter.setEmptyView(R.layout.app_item_empty);
                        stopProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadApps(io.reactivex.ObservableEmitter emitter) throws Exception {
        List<AppUtils.AppInfo> apps = AppUtils.getAppsInfo();
        ArrayList<AppSectionBean> items = new ArrayList<>();
        ArrayList<AppSectionBean> checkedApps = new ArrayList<>();
        ArrayList<AppSectionBean> unCheckedApps = new ArrayList<>();

        checkedApps.add(new AppSectionBean(true, getResources().getString(R.string.checked_apps)));
        unCheckedApps.add(new AppSectionBean(true, getResources().getString(R.string.uncheck_apps)));

        // Wrapping both lists in commas makes a package match only as a whole item: with allowed
        // "a.b,a.bc" the text is ",a.b,a.bc,", where ",a.b," matches once and cannot match inside
        // a.bc.
        String checkedAppPackages = "," + AppPrefs.getInstance().getAllowedPackages() + ",";
        String uncheckedAppPackages = "," + AppPrefs.getInstance().getDisallowedPackages() + ",";

        for (AppUtils.AppInfo app : apps) {
            // System apps and this app's own package never appear in either section.
            if (app.isSystem() || app.getPackageName().equals("com.obneria.amanvpn")) continue;
            String packageName = app.getPackageName();

            // Apps in the allowed list go to the checked section, apps in the disallowed list are
            // left out of both sections, and the rest go unchecked.
            if (checkedAppPackages.contains("," + packageName + ",")) {
                AppBean appBean = new AppBean(app.getIcon(), app.getName(), app.getPackageName(), true);
                checkedApps.add(new AppSectionBean(appBean));
            } else if (!uncheckedAppPackages.contains("," + packageName + ",")) {
                // 非白名单
                AppBean appBean = new AppBean(app.getIcon(), app.getName(), app.getPackageName(), false);
                unCheckedApps.add(new AppSectionBean(appBean));
            }
        }
        // Each part starts with its header, so the emitted order is: checked header, checked apps,
        // unchecked header, unchecked apps. toggleAppCheck relies on this order when it inserts at
        // index 1.
        items.addAll(checkedApps);
        items.addAll(unCheckedApps);
        emitter.onNext(items);
        emitter.onComplete();
    }

    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.clear_button:
                finish();
                break;
        }
    }

    /**
     * Finds the app by package name, skipping headers, and moves it as onItemChildClick moves the
     * adapter row: a checked app goes to the end, an unchecked one to index 1, then its flag is
     * flipped. An unknown name leaves the list untouched.
     */
    private void toggleAppCheck(String packageName) {
        AppSectionBean node = null;
        for (AppSectionBean app : appSections) {
            if (!app.isHeader() && app.getApp().getPackageName().equals(packageName)) {
                node = app;
                break;
            }
        }
        if (node == null) return;

        appSections.remove(node);
        if (node.getApp().isCheck()) {
            appSections.add(node);
        } else {
            appSections.add(1, node);
        }
        node.getApp().setCheck(!node.getApp().isCheck());
    }

    /**
     * Joins the checked package names in appSections order. For example, checked a and b give
     * "a,b," and then "a,b" once the trailing comma is cut; no checked apps give an empty string.
     */
    private void saveAllowedPackages() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < appSections.size(); i++) {
            AppSectionBean app = appSections.get(i);
            if (!app.isHeader() && app.getApp().isCheck()) {
                builder.append(app.getApp().getPackageName());
                builder.append(",");
            }
        }
        String value = builder.toString();
        if (value.endsWith(",")) {
            value = value.substring(0, value.length() - 1);
        }
        // Posts true when nothing is checked, which SelectModeActivity's modeSwitch turns into
        // global mode, and posts false otherwise, which selects smart mode.
        BusUtils.post("speed_mode", ObjectUtils.isEmpty(value));
        AppPrefs.getInstance().setAllowedPackages(value);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EditAppActivity.class);
        activity.startActivity(intent);
    }
}
