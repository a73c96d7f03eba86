/*
 * Lets the user pick the app language from a list stored in AppPrefs. A list tap marks that entry
 * as the only selected one and calls switchLanguage. switchLanguage maps the entry's code to a
 * Locale, records analytics for most codes and calls applyLocale. applyLocale applies the locale
 * through LanguageUtils, saves the entry in AppPrefs and posts it on the "update_language" bus.
 * For each recognised code, SpeedV2Activity is then started.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.AQApplication;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.LanguageBean;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.databinding.ActivityLanguageSettingBinding;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;
import com.obneria.amanvpn.ui.mine.adapter.LanguageAdapter;
import com.obneria.amanvpn.viewmodel.language.LanguageViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends BaseActivity<ActivityLanguageSettingBinding> {

    /**
     * Filled from AppPrefs in initView and shared with the adapter; addAll copies references only,
     * so the select flags set on click live in those same beans.
     */
    private List<LanguageBean> languages = new ArrayList<>();
    private LanguageAdapter adapter;
    private LanguageViewModel viewModel = new LanguageViewModel();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    /**
     * Tapping the entry that is already selected returns at once, so the current language is not
     * applied or reported again.
     */
    private void onLanguageItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter.getItem(position).isSelect()) {
            return;
        }
        // Clears every other flag, leaving exactly one selected entry before the switch.
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            if (position == i) {
                this.adapter.getItem(position).setSelect(true);
            } else {
                this.adapter.getItem(i).setSelect(false);
            }
        }
        switchLanguage(this.adapter.getItem(position));
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton: {
                finish();
                break;
            }
            default:
                // Only the back button is wired to this listener; any other id throws.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LanguageActivity.class);
        activity.startActivity(intent);
    }

    private void switchLanguage(LanguageBean languageBean) {
        // The application instance serves as the context for starting SpeedV2Activity at the end.
        AQApplication application = AQApplication.getInstance();
        String code = languageBean.getCode();
        // Codes match exactly and case-sensitively, e.g. "EN" is not "en" and goes to the default
        // branch.
        switch (code) {
            case "hi":
                ReportMgr.getInstance().reportOperate("switch_hi");
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_hi", "Language_IN");
                // Locales are built from language and country codes, e.g. "hi" becomes hi_IN; the
                // fr, ja, en, de and tw cases use Locale constants instead.
                applyLocale(new Locale("hi", "IN"), languageBean);
                break;
            case "fa":
                ReportMgr.getInstance().reportOperate("switch_fa");
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_fa", "Language_IR");
                applyLocale(new Locale("fa", "IR"), languageBean);
                break;
            case "ar":
                ReportMgr.getInstance().reportOperate("switch_ar");
                applyLocale(new Locale("ar", "EG"), languageBean);
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_ar", "Language_AR");
                break;
            case "ru":
                ReportMgr.getInstance().reportOperate("switch_ru");
                applyLocale(new Locale("ru", "RU"), languageBean);
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_ru", "Language_RU");
                break;
            case "fr":
                ReportMgr.getInstance().reportOperate("switch_fr");
                applyLocale(Locale.FRANCE, languageBean);
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_fr", "Language_FR");
                break;
            // Both "jp" and "ja" give Locale.JAPAN and the same "switch_jp" report.
            case "jp":
            case "ja":
                ReportMgr.getInstance().reportOperate("switch_jp");
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_ja", "Language_JA");
                applyLocale(Locale.JAPAN, languageBean);
                break;
            case "en":
                ReportMgr.getInstance().reportOperate("switch_en");
                applyLocale(Locale.US, languageBean);
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_english", "Language_English");
                break;
            case "de":
                // German is applied without any ReportMgr or Firebase event.
                applyLocale(Locale.GERMANY, languageBean);
                break;
            case "in":
                ReportMgr.getInstance().reportOperate("switch_in");
                applyLocale(new Locale("in", "ID"), languageBean);
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_indonesia", "Language_Indonesia");
                break;
            case "es":
                ReportMgr.getInstance().reportOperate("switch_es");
                applyLocale(new Locale("es", "ES"), languageBean);
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_es", "Language_ES");
                break;
            case "fil":
                ReportMgr.getInstance().reportOperate("switch_fil");
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_fil", "Language_PH");
                applyLocale(new Locale("fil", "PH"), languageBean);
                break;
            case "tw":
                // Uses reportInstallOperate with two empty strings, where the other codes use
                // reportOperate.
                ReportMgr.getInstance().reportInstallOperate("switch_tw", "", "");
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_tw", "Language_Tw");
                applyLocale(Locale.TRADITIONAL_CHINESE, languageBean);
                break;
            default:
                // Unknown codes fall back to English without reopening the main screen.
                ReportMgr.getInstance().reportOperate("switch_en");
                applyLocale(Locale.US, languageBean);
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_type", "switch_language_english", "Language_English");
                return;
        }
        // Started with the application context after the locale and preference have been saved by
        // applyLocale.
        SpeedV2Activity.start(application);
    }

    private void applyLocale(Locale locale, LanguageBean languageBean) {
        // The locale is applied and the bean stored before the bus post, so a listener on
        // "update_language" that reads AppPrefs already sees the new entry.
        LanguageUtils.applyLanguage(locale);
        AppPrefs.getInstance().setLanguage(languageBean);
        LiveDataBus.get().with("update_language").setValue(languageBean);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_language_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);

        binding.titleView.tvTitle.setText(getResources().getString(R.string.language_title));
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.titleView.rightArea.setVisibility(View.GONE);

        languages.addAll(AppPrefs.getInstance().getLanguages());
        adapter = new LanguageAdapter(languages);
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvLanguage.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onLanguageItemClick);
    }
}
