/*
 * Persists the signed-in user, the login method and a purchase switch in the default MMKV store
 * under fixed keys. It is a lazily created singleton, and initStore must run once before any
 * getter or setter, because each one dereferences the store.
 */
package com.obneria.amanvpn.analytics;

import com.blankj.utilcode.util.GsonUtils;
import com.obneria.amanvpn.bean.UserBean;
import com.tencent.mmkv.MMKV;

public class UserStore {
    private static UserStore instance;
    private MMKV store;

    public static UserStore getInstance() {
        if (instance == null) {
            synchronized (UserStore.class) {
                if (instance == null) {
                    instance = new UserStore();
                }
            }
        }
        return instance;
    }

    public int getLoginMethod() {
        // Returns 3 when no login method has been saved.
        return store.decodeInt("login_method",3);
    }


    public UserBean getUser() {
        String json = store.decodeString("user");
        // The user is kept as the JSON that setUser writes and is parsed back into a UserBean.
        return GsonUtils.fromJson(json, UserBean.class);
    }

    public void initStore() {
        if (store == null) store = MMKV.defaultMMKV();
    }

    public boolean isBuySwitch() {
        // Returns false until setBuySwitch stores a value.
        return store.decodeBool("buy_switch", false);
    }

    public void setLoginMethod(int loginMethod) {
        store.encode("login_method", loginMethod);
    }

    public void setUser(UserBean user) {
        store.encode("user", GsonUtils.toJson(user));
    }

    public void setBuySwitch(boolean value) {
        store.encode("buy_switch", value);
    }


}
