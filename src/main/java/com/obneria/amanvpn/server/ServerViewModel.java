package com.obneria.amanvpn.server;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmViewModel;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.DynamicLineBean;
import com.obneria.amanvpn.bean.LineBean;

import java.util.List;

/**
 * countries and stopResult are read only into locals, so this view model exposes just cities,
 * lineData and dynamicLines.
 */
public class ServerViewModel extends BaseMvvmViewModel<ServerModel> {

    public MutableLiveData<List<CityBean>> cities;
    public MutableLiveData<LineBean> lineData;
    public MutableLiveData<DynamicLineBean> dynamicLines;

    public ServerViewModel() {
        ServerModel model = this.model;
        MutableLiveData<List<CountryBean>> countries = model.countries;
        cities = model.cities;
        lineData = model.lineData;
        MutableLiveData<Void> stopResult = model.stopResult;
        dynamicLines = model.dynamicLines;
    }

    public void loadCities(String countryId) {
        model.loadCities(countryId);
    }

    public void loadLine(String countryId, String cityId) {
        model.loadLine(countryId, cityId);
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
