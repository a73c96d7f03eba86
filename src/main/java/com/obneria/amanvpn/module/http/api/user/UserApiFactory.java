package com.obneria.amanvpn.module.http.api.user;

import com.obneria.amanvpn.module.http.api.UserApi;

/**
 * UserApi.Factory under the name AccountModel uses.
 */
public class UserApiFactory extends UserApi.Factory {
}
