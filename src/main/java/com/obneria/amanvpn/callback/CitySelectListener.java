/*
 * Callback invoked with a country and a city that were chosen together.
 */
package com.obneria.amanvpn.callback;

import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;

public interface CitySelectListener {
    void onCitySelected(CountryBean country, CityBean city);
}
