/*
 * Sends usage, error and device reports to the backend through Rx-based APIs that are each created
 * per call, subscribed on the IO scheduler and observed on the main thread. Most reports record a
 * failed request through ErrorLogUtils under a short tag. Pending error logs live in MMKV as one
 * JSON list under "ERROR_LOG", and uploadErrorLogs clears that key once an upload succeeds.
 * uploadPendingParams is the only method that opens the store, so it must run before the error-log
 * getter, saver or clearer. It also sends the device parameters once for each server URL that
 * AppDataUtils returns.
 */
package com.obneria.amanvpn.analytics;

import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obneria.amanvpn.bean.ErrorLogBean;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.api.ApiReportApi;
import com.obneria.amanvpn.module.http.api.NetworkLogApi;
import com.obneria.amanvpn.module.http.api.ParamApi;
import com.obneria.amanvpn.module.http.api.UpLogApi;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;
import com.obneria.amanvpn.module.utils.ParamHelper;
import com.obneria.amanvpn.module.utils.VpnDetector;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.rensavel.turtle.TurVpn;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class ReportMgr {
    private static ReportMgr instance;
    /**
     * Opened only in uploadPendingParams; getErrorLogs, saveErrorLogs and clearErrorLogs
     * dereference it directly.
     */
    private MMKV store;

    public static ReportMgr getInstance() {
        if (instance == null) {
            synchronized (ReportMgr.class) {
                if (instance == null) {
                    instance = new ReportMgr();
                }
            }
        }
        return instance;
    }

    public List<ErrorLogBean> getErrorLogs() {
        String logsStr = store.decodeString("ERROR_LOG");
        Type type = new TypeToken<List<ErrorLogBean>>() {
        }.getType();
        // The TypeToken keeps the element type, so the stored JSON parses into a list of
        // ErrorLogBean rather than raw maps.
        return GsonUtils.fromJson(logsStr, type);
    }

    public void uploadPendingParams() {
        if (store == null) {
            store = MMKV.defaultMMKV();
        }
        // getServerUrls() is called again for the loop bound and for each element; for example,
        // two URLs produce two uploadParams calls in order, and their requests finish
        // independently.
        for (int i = 0; i < AppDataUtils.getServerUrls().length; i++) {
            uploadParams(AppDataUtils.getServerUrls()[i]);
        }
    }

    public void reportOperate(String operate) {
        // Sends only the operation name; the other three fields are empty strings.
        UpLogApi.Factory.create().reportUpBasic(operate, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Void data) {
                    }

                    @Override
                    public void handleApiException(ApiException e) {
                        ErrorLogUtils.recordApiError(e, "operate");
                    }
                });
    }

    public void reportInstallOperate(String operate, String ip, String port) {
        UpLogApi.Factory.create().reportUpBasic(operate, "", ip, port)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Void data) {
                        // Only a successful "first_install" report sets the install flag in
                        // AppPrefs; any other operation name, or a failed request, leaves it
                        // unchanged.
                        if (operate.equals("first_install")) {
                            AppPrefs.getInstance().setFirstInstall(true);
                        }
                    }

                    @Override
                    public void handleApiException(ApiException e) {
                        ErrorLogUtils.recordApiError(e, "operate");
                    }
                });
    }

    public void clearErrorLogs() {
        store.remove("ERROR_LOG");
    }

    public void saveErrorLogs(List<ErrorLogBean> logs) {
        store.encode("ERROR_LOG", GsonUtils.toJson(logs));
    }

    public void uploadErrorLogs(List<ErrorLogBean> errorBeans) {
        // Throttled by key: a call within 5000 ms of the last accepted one returns without
        // uploading anything.
        if (!DebouncingUtils.isValid("ERROR_LOG", 5000)) {
            return;
        }
        // The list is sent as a single JSON string, and the stored "ERROR_LOG" entry is removed
        // only on success, so after a failed upload the saved logs remain for the next attempt.
        NetworkLogApi.Factory.create().reportNetwork(GsonUtils.toJson(errorBeans))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Void data) {
                        clearErrorLogs();
                    }

                });
    }

    /**
     * The serverUrl argument is the server's base, passed to the factory as is. The last field is the
     * current time in epoch seconds, for example 1700000000123 ms divided by 1000 gives
     * "1700000000".
     */
    public void uploadParams(String serverUrl) {

        // Fields go in the order the API declares: platform, brand and model, a fixed number, a
        // fixed channel name, device UUID, app version, stored time zone, SIM area, a key TurVpn
        // derives from the UUID and device fingerprint, "1" or "0" for an active VPN, and the
        // timestamp.
        ParamApi
                .Factory.
                create(serverUrl)
                .uploadParams(
                        "android",
                        AppPrefs.getInstance().getPhoneInfo(),
                        "2147483646",
                        "google",
                        AppPrefs.getInstance().getDeviceUuid(),
                        ParamHelper.getAppVersion(),
                        AppPrefs.getInstance().getTimeZone(),
                        AppPrefs.getInstance().getSimArea(),
                        TurVpn.getInstance().getKey(AppPrefs.getInstance().getDeviceUuid(), AppDataUtils.getDeviceFingerprint()),
                        VpnDetector.isVpnActive() ? "1" : "0",
                        TimeUtils.getNowMills() / 1000 + ""
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Void unused) {
                    }

                    @Override
                    public void handleApiException(ApiException e) {
                        ErrorLogUtils.recordApiError(e, "param_up");
                    }
                });
    }

    /**
     * Forwards the path, code, response time and message of an API request, adds "1" or "0" for
     * whether a VPN is active, and passes the line version through; a failure of this report is
     * not recorded.
     */
    public void reportApiCall(String apiPath, String errorCode, String responseTimeMs, String msg, String lineVersion) {
        ApiReportApi.Factory.create()
                .reportApiCall(
                        apiPath,
                        errorCode,
                        responseTimeMs,
                        msg,
                        VpnDetector.isVpnActive() ? "1" : "0",
                        lineVersion
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Void data) {
                    }

                });
    }

    public void reportNetPeak(String points) {
        UpLogApi.Factory.create().reportNetPeak(points)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Void data) {
                    }

                    @Override
                    public void handleApiException(ApiException e) {
                        // Failures are recorded under the "net_peakc" tag, unlike the "operate"
                        // tag the operation reports use.
                        ErrorLogUtils.recordApiError(e, "net_peakc");
                    }
                });
    }


    public void reportLineOperate(String operate, String ip, String port, String lineType) {
        // Picks the stored version that matches the line type; any other string, "all_line"
        // included, falls back to the main line version. For example, "video_line" sends LineMgr's
        // video version as text.
        long lineVersion = 0;
        switch (lineType) {
            case "video_line":
                lineVersion = LineMgr.getInstance().getVideoVersion();
                break;
            case "game_line":
                lineVersion = LineMgr.getInstance().getGameVersion();
                break;
            case "P2P_line":
                lineVersion = LineMgr.getInstance().getP2pVersion();
                break;
            default:
                lineVersion = LineMgr.getInstance().getLineVersion();
                break;
        }
        // The version is sent as a decimal string through concatenation, so a kind that was never
        // downloaded reports "0".
        UpLogApi.Factory.create().reportUpDetailed(operate, "", ip, port, lineVersion + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void onStart(Disposable d) {
                    }


                    @Override
                    public void onSuccess(Void data) {
                    }

                    @Override
                    public void handleApiException(ApiException e) {
                        ErrorLogUtils.recordApiError(e, "operate");
                    }
                });
    }

}
