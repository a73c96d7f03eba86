/*
 * Holds three independent requests for the start and main screens: the IP lookup, the app version
 * check and the notice fetch. Each one subscribes on the io scheduler, delivers on the main
 * thread, runs through the shared transformer and ends in a BaseObserver. A success is written to
 * the matching LiveData. A failure is logged under its own tag, but only the IP failure is
 * published, through error. The other two failures run the observer's default handling, and their
 * LiveData stay unchanged.
 */
package com.obneria.amanvpn.viewmodel.language;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obneria.amanvpn.analytics.DomainMgr;
import com.obneria.amanvpn.bean.CheckAppBean;
import com.obneria.amanvpn.bean.MyIpBean;
import com.obneria.amanvpn.bean.NoticeBean;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.api.ArticleApi;
import com.obneria.amanvpn.module.http.api.ConfigApi;
import com.obneria.amanvpn.module.http.api.IpApi;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Start and main screen requests: the IP and region lookup, the app version check and the
 * notices. Each result is stored in its LiveData field; a failed IP lookup goes to error.
 */
public class LanguageViewModel extends ViewModel {

    /**
     * Set only when an IP lookup succeeds; an earlier value stays if a later lookup fails.
     */
    public MutableLiveData<MyIpBean> ipInfo = new MutableLiveData<>();
    /**
     * Only IP lookup failures arrive here; version and notice failures never set it.
     */
    public MutableLiveData<ApiException> error = new MutableLiveData<>();
    /**
     * Set only by a successful version check.
     */
    public MutableLiveData<CheckAppBean> appCheckData = new MutableLiveData<>();
    /**
     * Set only by a successful notice fetch.
     */
    public MutableLiveData<NoticeBean> noticeData = new MutableLiveData<>();

    /**
     * Asks the "my" host chosen by the stored flag, so a retry after the flag is turned off goes
     * to the backup host.
     */
    public void loadIpInfo() {
        // The base URL is read again on each call rather than cached. The main-thread observeOn is
        // what lets the callbacks below use setValue, which LiveData allows only on the main
        // thread.
        IpApi.Factory.create(DomainMgr.getInstance().getMyBaseUrl()).getIp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<MyIpBean>() {
                    @Override
                    public void handleApiException(ApiException e) {
                        // Unlike the other two requests, this override does not call super, so the
                        // observer's default error handling is skipped and the error is left to
                        // observers of error.
                        ErrorLogUtils.recordApiError(e, "ip");
                        // Observers get the ApiException itself and can decide whether to retry.
                        error.setValue(e);
                    }

                    @Override
                    public void onSuccess(MyIpBean data) {
                        ipInfo.setValue(data);
                    }
                });
    }

    /**
     * Requests the version info. On failure nothing is published, so observers of appCheckData get
     * no callback at all.
     */
    public void checkApp() {
        ConfigApi.Factory.create().checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<CheckAppBean>() {
                    @Override
                    public void handleApiException(ApiException e) {
                        // The default handling runs first, and only then is the error logged under
                        // the tag "version".
                        super.handleApiException(e);
                        ErrorLogUtils.recordApiError(e, "version");
                    }

                    @Override
                    public void onSuccess(CheckAppBean data) {
                        appCheckData.setValue(data);
                    }
                });
    }

    /** The latest notice only. */
    public void loadNotices() {
        // The argument 1 is sent as it stands. A failed fetch leaves noticeData unchanged.
        ArticleApi.Factory.create().getNotice(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<NoticeBean>() {
                    @Override
                    public void handleApiException(ApiException e) {
                        // Keeps the default handling and adds a log entry under the tag
                        // "get_notice".
                        super.handleApiException(e);
                        ErrorLogUtils.recordApiError(e, "get_notice");
                    }

                    @Override
                    public void onSuccess(NoticeBean data) {
                        noticeData.setValue(data);
                    }
                });
    }
}
