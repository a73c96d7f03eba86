/*
 * Gives the server screens a view model over one ServerModel, sharing its LiveData fields and
 * forwarding requests to it.
 */
package com.obneria.amanvpn.server;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmViewModel;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.DynamicLineBean;
import com.obneria.amanvpn.bean.LineBean;
import com.obneria.amanvpn.module.http.ApiException;

import java.util.List;

/**
 * Exposes the model's countries, cities, lineData (lineError when refused), lineStartResult,
 * dynamicLines and the line list (lineListData, or lineListError when it fails).
 */
public class ServerViewModel extends BaseMvvmViewModel<ServerModel> {

    public MutableLiveData<List<CityBean>> cities;
    public MutableLiveData<LineBean> lineData;
    public MutableLiveData<DynamicLineBean> dynamicLines;
    public MutableLiveData<List<CountryBean>> countries;
    public MutableLiveData<Void> lineStartResult;
    public MutableLiveData<ApiException> lineError;
    public MutableLiveData<String> lineListData;
    public MutableLiveData<ApiException> lineListError;

    public ServerViewModel() {
        // The local holds the same reference as the inherited field, which the base constructor,
        // run before this body, must already have set.
        ServerModel model = this.model;
        countries = model.countries;
        cities = model.cities;
        lineData = model.lineData;
        lineStartResult = model.lineStartResult;
        lineError = model.lineError;
        dynamicLines = model.dynamicLines;
        lineListData = model.lineListData;
        lineListError = model.lineListError;
    }

    public void fetchLines(String protocol, String type, String countryId, String cityId) {
        model.fetchLines(protocol, type, countryId, cityId);
    }

    public void loadCities(String countryId) {
        model.loadCities(countryId);
    }

    public void loadLine(String countryId, String cityId) {
        model.loadLine(countryId, cityId);
    }

    /**
     * The countries arrive synchronously, before this call returns, because the model reads them
     * from locally held data.
     */
    public void loadCountries(String type, String keyword) {
        model.loadCountries();
    }

    @Override
    protected ServerModel createModel() {
        return new ServerModel();
    }

    /**
     * Results go to dynamicLines, and a failure is not signaled to observers.
     */
    public void loadDynamicLines() {
        model.loadDynamicLines();
    }

    /**
     * The arguments are reordered to fit the model's signature, which is ip, port, down, up.
     */
    public void reportLineEnd(String down, String up, String ip, String port) {
        model.reportLineEnd(ip, port, down, up);
    }

    /**
     * The model adds the network type itself, so callers pass only ip, port and message.
     */
    public void reportLineStart(String ip, String port, String message) {
        model.reportLineStart(ip, port, message);
    }
}
