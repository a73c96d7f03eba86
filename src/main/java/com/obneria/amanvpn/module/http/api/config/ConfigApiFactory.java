package com.obneria.amanvpn.module.http.api.config;

import com.obneria.amanvpn.module.http.api.ConfigApi;

/**
 * ConfigApi.Factory under the name AccountModel uses.
 */
public class ConfigApiFactory extends ConfigApi.Factory {
}
