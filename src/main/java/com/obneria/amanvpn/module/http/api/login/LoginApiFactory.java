package com.obneria.amanvpn.module.http.api.login;

import com.obneria.amanvpn.module.http.api.LoginApi;

/**
 * LoginApi.Factory under the name AccountModel uses.
 */
public class LoginApiFactory extends LoginApi.Factory {
}
