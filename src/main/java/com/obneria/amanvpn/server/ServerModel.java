/*
 * Loads server choices and line details for the connection screens and reports line start and end
 * events back to the server. Most methods run one Rx request on the io scheduler, deliver the
 * reply on the Android main thread and put it in a public LiveData. loadCountries instead reads a
 * locally held line file synchronously. Failures of loadLine and fetchLines are also pushed to
 * lineError and lineListError so waiting screens can react, while the other requests leave their
 * LiveData unchanged on failure.
 */
package com.obneria.amanvpn.server;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.obneria.amanvpn.base.mvvm.BaseMvvmModel;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.DynamicLineBean;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.bean.LineBean;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.api.ServerLineApi;
import com.obneria.amanvpn.module.http.api.LinesApi;
import com.obneria.amanvpn.module.http.api.LineLogApi;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;
import com.obneria.amanvpn.module.utils.EventReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ServerModel extends BaseMvvmModel {

    public MutableLiveData<List<CountryBean>> countries = new MutableLiveData();
    public MutableLiveData<List<CityBean>> cities = new MutableLiveData();
    public MutableLiveData<LineBean> lineData = new MutableLiveData();
    /**
     * Set only by reportLineStart on success. Its value is always null because Void has no
     * instances, so observers react to the notification itself rather than to its content.
     */
    public MutableLiveData<Void> lineStartResult = new MutableLiveData();
    public MutableLiveData<DynamicLineBean> dynamicLines = new MutableLiveData();
    public MutableLiveData<ApiException> lineError = new MutableLiveData();
    /**
     * Holds the raw line list reply as a String; fetchLines does not parse it.
     */
    public MutableLiveData<String> lineListData = new MutableLiveData();
    public MutableLiveData<ApiException> lineListError = new MutableLiveData();

    public void loadCities(String countryId) {
        ServerLineApi.Factory.getInstance().getCity(countryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<List<CityBean>>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "get_city");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(List<CityBean> list) {
                    // The new list replaces cities as a whole, and a failure leaves the previous
                    // country's cities in place.
                    cities.setValue(list);
                }
            });
    }

    /** The countries of the stored line file. */
    public void loadCountries() {
        // Runs synchronously on the calling thread with no network request, and setValue requires
        // that thread to be the main thread.
        countries.setValue(AppDataUtils.getCountriesFromJson(LineRepository.getInstance().getCountryLine()));
    }

    public void loadLine(String countryId, String cityId) {
        ServerLineApi.Factory.getInstance().getLine(countryId, cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<LineBean>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "get_line");
                    // Published after logging, so a screen observing lineError learns that the
                    // line request failed, while lineData keeps its old value.
                    lineError.setValue(e);
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(LineBean lineBean) {
                    lineData.setValue(lineBean);
                }
            });
    }

    /**
     * A refused or failed request ends in lineListError, so the screen waiting for the lines stops.
     */
    public void fetchLines(String protocol, String type, String countryId, String cityId) {
        ServerLineApi.Factory.getInstance().getLineList(protocol, type, countryId, cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<String>() {
                @Override
                public void handleApiException(ApiException e) {
                    // Unlike loadLine's handler, this one does not call the base handler, so
                    // within this class only the tag log and lineListError report the failure.
                    ErrorLogUtils.recordApiError(e, "line_list");
                    lineListError.setValue(e);
                }

                @Override
                public void onStart(Disposable d) {
                }

                @Override
                public void onSuccess(String lines) {
                    lineListData.setValue(lines);
                }
            });
    }

    public void loadDynamicLines() {
        // Taken before the request starts so the success event can report the round-trip time in
        // milliseconds, for example 1500 if the reply arrives 1.5 seconds later.
        final long startTime = TimeUtils.getNowMills();
        LinesApi.Factory.getInstance().getLines()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<DynamicLineBean>() { 
                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void handleApiException(ApiException e) {
                }

                @Override 
                public void onSuccess(DynamicLineBean dynamicLineBean) {
                    // The success event is sent before dynamicLines is set, with the fixed status
                    // 200 and the result success.
                    EventReporter.logEvent("v2/server/lines", "200", TimeUtils.getNowMills() - startTime, "success", "");
                    dynamicLines.setValue(dynamicLineBean);
                }
            });
    }

    /**
     * The parameter order differs from the API call, which takes down, up, ip and port.
     */
    public void reportLineEnd(String ip, String port, String down, String up) {
        LineLogApi.Factory.getInstance().reportLineEnd(down, up, ip, port)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<Void>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    // Neither line report calls the base handler on failure; here they only record
                    // the error under the tag end or start.
                    ErrorLogUtils.recordApiError(e, "end");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(Void unused) {
                }
            });
    }

    public void reportLineStart(String ip, String port, String message) {
        // The network type is read at call time from AppDataUtils and sent between ip and port,
        // which matches the API's parameter order.
        LineLogApi.Factory.getInstance().reportLineStart(ip, AppDataUtils.getNetworkType(), port, message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<Void>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    ErrorLogUtils.recordApiError(e, "start");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(Void unused) {
                    lineStartResult.setValue(unused);
                }
            });
    }
}
