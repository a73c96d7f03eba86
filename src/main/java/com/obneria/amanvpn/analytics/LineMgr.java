/*
 * Keeps the server line lists up to date. It asks the lines API for the file URL and version of
 * four line kinds, downloads each file over its own OkHttp call, and passes the text to
 * LineRepository before storing that kind's version in MMKV. fetchLines downloads all four every
 * time, while checkLineUpdates downloads only kinds whose remote version is greater than the
 * stored one. initStore must run before any version getter or setter, because it alone opens the
 * store. The type strings given to downloadLine are the same ones ReportMgr.reportLineOperate uses
 * to choose which version to report.
 */
package com.obneria.amanvpn.analytics;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obneria.amanvpn.bean.DynamicLineBean;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.SslUtils;
import com.obneria.amanvpn.module.http.api.LinesApi;
import com.obneria.amanvpn.module.utils.EventReporter;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LineMgr {
    private static LineMgr instance;

    public static LineMgr getInstance() {
        if (instance == null) {
            synchronized (LineMgr.class) {
                if (instance == null) {
                    instance = new LineMgr();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a fresh client for every call, with 15-second (15 * 1000 ms) read, write and connect
     * timeouts and the SSL factory and trust manager from SslUtils, so downloads do not share a
     * client.
     */
    public Call newDownloadCall(String url) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS);

        SslUtils.SslConfig sslConfig = SslUtils.createDefaultConfig();
        builder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
        OkHttpClient httpClient = builder.build();

        return httpClient.newCall(request);
    }

    /**
     * Opened only by initStore; the version getters and setters dereference it directly.
     */
    private MMKV store;

    public void initStore() {
        if (store == null) {
            store = MMKV.defaultMMKV();
        }
    }

    public long getGameVersion() {
        // Returns 0 when nothing is stored, so any positive remote version counts as newer in
        // checkLineUpdates.
        return store.decodeLong("game_version", 0);
    }


    public void setGameVersion(long version) {
        store.encode("game_version", version);
    }


    /**
     * Asynchronous download. On success the file is saved before its version is stored. Network
     * failures and error statuses are ignored.
     */
    public void downloadLine(String url, String type, long version) {
        Call downloadLineCall = newDownloadCall(url);


        // Runs the call asynchronously while recording it for Firebase Performance; both callbacks
        // arrive on OkHttp's background thread, not the main thread.
        FirebasePerfOkHttpClient.enqueue(downloadLineCall, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as text before the status check; on an error status that
                // text is dropped and neither the file nor the version is stored.
                String file = response.body().string();
                if (!response.isSuccessful()) return;
                // Unknown type strings reach the default branch and are ignored. Only "all_line"
                // also posts a "refresh_time" bus event carrying the new version.
                switch (type) {
                    case "all_line":
                        LineRepository.getInstance().saveCountryLine(file);
                        // The version is written only after the file is saved, so an interruption
                        // between the two leaves the old version and a later check downloads the
                        // file again.
                        LineMgr.this.setLineVersion(version);
                        BusUtils.post("refresh_time", version);
                        break;
                    case "video_line":
                        LineRepository.getInstance().saveVideoLine(file);
                        LineMgr.this.setVideoVersion(version);
                        break;
                    case "game_line":
                        LineRepository.getInstance().saveGameLine(file);
                        LineMgr.this.setGameVersion(version);
                        break;
                    case "P2P_line":
                        LineRepository.getInstance().saveP2pLine(file);
                        LineMgr.this.setP2pVersion(version);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Unlike checkLineUpdates, downloads all four kinds without comparing versions; API errors are
     * swallowed by the empty handler.
     */
    public void fetchLines() {
        long startTime = TimeUtils.getNowMills();
        LinesApi.Factory.create()
                .getLines()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<DynamicLineBean>() {
                    @Override
                    public void onStart(Disposable d) {
                    }


                    @Override
                    public void onSuccess(DynamicLineBean data) {
                        // The elapsed time is measured from startTime, captured before the request
                        // was built; a request started at 1000 ms that answers at 1200 ms reports
                        // 200 ms.
                        EventReporter.logEvent("v2/server/lines", "200", TimeUtils.getNowMills() - startTime, "success", "");
                        LogUtils.d("getLinesVersion" + getLineVersion());
                        // Each kind goes through its own download call, so the four finish
                        // independently and in any order.
                        downloadLine(data.getLines().getFile(), "all_line", data.getLines().getVersion());
                        downloadLine(data.getVideo().getFile(), "video_line", data.getVideo().getVersion());
                        downloadLine(data.getGame().getFile(), "game_line", data.getGame().getVersion());
                        downloadLine(data.getP2p().getFile(), "P2P_line", data.getP2p().getVersion());
                    }
                    @Override
                    public void handleApiException(ApiException e) {
                    }
                });
    }

    /**
     * showLoading is passed to BaseObserver, which decides what it does; the version checks below
     * run the same way either way.
     */
    public void checkLineUpdates(boolean showLoading) {
        long startTime = TimeUtils.getNowMills();
        LinesApi.Factory.create()
                .getLines()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<DynamicLineBean>(showLoading) {
                    @Override
                    public void onStart(Disposable d) {
                    }


                    @Override
                    public void onSuccess(DynamicLineBean data) {
                        EventReporter.logEvent("v2/server/lines", "200", TimeUtils.getNowMills() - startTime, "success", "");
                        // Strictly greater: a remote version of 12 against a stored 12 skips the
                        // download, while 13 fetches it.
                        if (data.getLines().getVersion() > getLineVersion()) {
                            downloadLine(data.getLines().getFile(), "all_line", data.getLines().getVersion());
                        }
                        if (data.getVideo().getVersion() > getVideoVersion()) {
                            downloadLine(data.getVideo().getFile(), "video_line", data.getVideo().getVersion());
                        }
                        if (data.getGame().getVersion() > getGameVersion()) {
                            downloadLine(data.getGame().getFile(), "game_line", data.getGame().getVersion());
                        }
                        if (data.getP2p().getVersion() > getP2pVersion()) {
                            downloadLine(data.getP2p().getFile(), "P2P_line", data.getP2p().getVersion());
                        }
                    }

                    @Override
                    public void handleApiException(ApiException e) {
                    }
                });
    }

    /**
     * Returns 0 when nothing is stored, so the first check downloads the main line list.
     */
    public long getLineVersion() {
        return store.decodeLong("line_version", 0);
    }

    public long getP2pVersion() {
        return store.decodeLong("p2p_version", 0);
    }

    public long getVideoVersion() {
        return store.decodeLong("video_version", 0);
    }

    public void setLineVersion(long version) {
        store.encode("line_version", version);
    }

    public void setP2pVersion(long version) {
        store.encode("p2p_version", version);
    }

    public void setVideoVersion(long version) {
        store.encode("video_version", version);
    }
}
