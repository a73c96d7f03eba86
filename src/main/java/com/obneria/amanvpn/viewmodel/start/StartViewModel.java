/*
 * Adds the app config request to everything inherited from LanguageViewModel, so one instance also
 * offers the IP, version and notice requests and their LiveData. A successful config is saved to
 * AppPrefs, the config files are loaded, and only then is initResult set. A failure is logged and
 * published through initError.
 */
package com.obneria.amanvpn.viewmodel.start;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.bean.ConfigBean;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.api.ConfigApi;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;
import com.obneria.amanvpn.viewmodel.language.LanguageViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The older start screen's requests: init (the app config, then the line files as the current
 * start loads them) besides the version check it shares with the current start.
 */
public class StartViewModel extends LanguageViewModel {

    /**
     * Set only after the config has been saved and the file load has been started.
     */
    public MutableLiveData<ConfigBean> initResult = new MutableLiveData<>();
    /**
     * Kept apart from the inherited error, so config failures and IP failures reach different
     * observers.
     */
    public MutableLiveData<ApiException> initError = new MutableLiveData<>();

    public void requestInit() {
        ConfigApi.Factory.create().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<ConfigBean>() {
                    @Override
                    public void handleApiException(ApiException e) {
                        // super is not called, so the observer's default handling is skipped and
                        // the failure goes only to the log and to initError.
                        ErrorLogUtils.recordApiError(e, "config");
                        initError.setValue(e);
                    }

                    @Override
                    public void onSuccess(ConfigBean data) {
                        // The config is stored before anything is published, so an observer of
                        // initResult that reads AppPrefs already sees the new config.
                        AppPrefs.getInstance().setConfig(data);
                        // Uses the application context from Utils, so no activity is held by this
                        // call.
                        AppDataUtils.loadConfigFiles(Utils.getApp());
                        initResult.setValue(data);
                    }
                });
    }
}
