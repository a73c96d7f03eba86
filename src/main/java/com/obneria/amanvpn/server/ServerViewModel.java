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
 * Exposes the model's countries, cities, lineData (lineError when refused), stopResult,
 * dynamicLines and the line list (lineListData, or disconnectData when it fails).
 */
public class ServerViewModel extends BaseMvvmViewModel<ServerModel> {

    public MutableLiveData<List<CityBean>> cities;
    public MutableLiveData<LineBean> lineData;
    public MutableLiveData<DynamicLineBean> dynamicLines;
    public MutableLiveData<List<CountryBean>> countries;
    public MutableLiveData<Void> stopResult;
    public MutableLiveData<ApiException> lineError;
    public MutableLiveData<String> lineListData;
    public MutableLiveData<ApiException> disconnectData;

    public ServerViewModel() {
        ServerModel model = this.model;
        countries = model.countries;
        cities = model.cities;
        lineData = model.lineData;
        stopResult = model.stopResult;
        lineError = model.lineError;
        dynamicLines = model.dynamicLines;
        lineListData = model.lineListData;
        disconnectData = model.disconnectData;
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

    public void loadCountries(String type, String keyword) {
        model.loadCountries();
    }

    @Override
    protected ServerModel createModel() {
        return new ServerModel();
    }

    public void loadDynamicLines() {
        model.loadDynamicLines();
    }

    /**
     * The arguments are reordered to fit the model's signature, which is lineId, sessionId,
     * countryId, cityId.
     */
    public void stopConnection(String countryId, String cityId, String lineId, String sessionId) {
        model.stopConnection(lineId, sessionId, countryId, cityId);
    }

    /**
     * The parameter names differ from the model's. The first value is sent as countryId and the
     * second as lineId.
     */
    public void startConnection(String lineId, String sessionId, String cityId) {
        model.startConnection(lineId, sessionId, cityId);
    }
}
