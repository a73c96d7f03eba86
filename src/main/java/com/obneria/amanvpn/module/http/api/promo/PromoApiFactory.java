package com.obneria.amanvpn.module.http.api.promo;

import com.obneria.amanvpn.module.http.api.PromoApi;

/**
 * PromoApi.Factory under the name AccountModel uses.
 */
public class PromoApiFactory extends PromoApi.Factory {
}
