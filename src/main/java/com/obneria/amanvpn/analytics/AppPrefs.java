/*
 * Keeps the app's persistent settings and device identity in the default MMKV store behind a
 * lazily created singleton, and runs the automatic login that refreshes the stored user and
 * session. init() must run before any getter or setter, because it is the only method that opens
 * the private store; it then records a hashed Android ID, a random device UUID that persists
 * across launches, brand and model, the short time-zone name and the SIM country. Objects such as
 * the config, languages and IP info are kept as JSON strings and parsed back with Gson on every
 * read. autoLogin() hands its result on the main thread to UserStore and to setSession, which
 * getSession and isLoggedIn then read.
 */
package com.obneria.amanvpn.analytics;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obneria.amanvpn.bean.ConfigBean;
import com.obneria.amanvpn.bean.InitBean;
import com.obneria.amanvpn.bean.LanguageBean;
import com.obneria.amanvpn.bean.LoginBean;
import com.obneria.amanvpn.bean.MyIpBean;
import com.obneria.amanvpn.common.Constant;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.http.api.AutoLoginApi;
import com.obneria.amanvpn.module.utils.SimCountryHelper;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;
import com.obneria.amanvpn.module.utils.EventReporter;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class AppPrefs {
    /**
     * Stands for the mobile network in the trusted-network list.
     */
    public static final String MOBILE_NETWORK = "mobile_network";
    /**
     * Opened only by init(); every other method dereferences it directly, so any call before
     * init() throws a NullPointerException.
     */
    private MMKV store;
    private static AppPrefs instance;
    /**
     * Stores the short, non-daylight display name of the default zone; uploadParams in ReportMgr
     * later sends this stored value as read by getTimeZone.
     */
    private void saveTimeZone() {
        store.encode("time_zone", getTimeZoneName());
    }
    private void saveDeviceId() {
        // Rewritten on every init(): the Android ID is MD5-hashed to a hex string and lowercased,
        // giving a 32-character lowercase digest.
        store.encode("device_id", EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID()).toLowerCase());
    }
    public void saveDeviceUuid() {
        // A random UUID with its four hyphens removed, leaving 32 hex characters; init() calls
        // this only when none is stored, so the value persists across launches unless a caller
        // invokes this method again.
        store.encode("device_uuid", UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * Creates the single instance on first call; the constructor does not open the store, so
     * init() is still required before use.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }
    public static boolean inForeground;
    public boolean isAppFirst() {
        // Defaults to true, so a fresh install reads as a first launch until setAppFirst(false) is
        // stored.
        return store.decodeBool("app_first", true);
    }

    public boolean isFirstInstall() {
        // Defaults to false; ReportMgr.reportInstallOperate sets it to true only after a
        // "first_install" report succeeds.
        return store.decodeBool("first_install", false);
    }

    public boolean isVisitor() {
        // With no default given, MMKV returns false when the key is absent.
        return store.decodeBool("visitor");
    }

    public void setAdTime(int adTime) {
        store.encode("ad_time", adTime);
    }

    public void setAgreement(boolean agreement) {
        store.encode("agreement", agreement);
    }

    public boolean isAgreementAccepted() {
        return store.decodeBool("agreement", false);
    }

    public boolean isPermissionRequested() {
        return store.decodeBool("permission_requested", false);
    }

    public void setPermissionRequested(boolean requested) {
        store.encode("permission_requested", requested);
    }

    /** A session is held: the logout and the re-login code both empty it. */
    public boolean isLoggedIn() {
        // Any non-empty stored session counts; since getSession turns a missing value into "", an
        // absent key reads as logged out.
        return ObjectUtils.isNotEmpty(getSession());
    }

    public void setAllowedPackages(String allowedPackages) {
        store.encode("allowedPackages", allowedPackages);
    }

    public void setAppRun(boolean appRun) {
        store.encode("app_run", appRun);
    }

    public void setBindTime(long bindTime) {
        store.encode("BIND_TIME", bindTime);
    }

    public void setConfig(ConfigBean configBean) {
        store.encode("config", GsonUtils.toJson(configBean));
    }

    public void setLanguage(LanguageBean languageBean) {
        store.encode("language", GsonUtils.toJson(languageBean));
    }

    public void setLanguages(List<LanguageBean> languageBeans) {
        store.encode("languages", GsonUtils.toJson(languageBeans));
    }

    public void setMyIp(MyIpBean myIp) {
        store.encode("my_ip", GsonUtils.toJson(myIp));
    }

    public void savePhoneInfo() {
        // Brand and model joined by two spaces; uploadParams sends this string as returned by
        // getPhoneInfo.
        store.encode("phone_info", Build.BRAND + "  " + Build.MODEL);
    }
    public void setSession(String session) {
        store.encode("session", session);
    }
    public void saveSimArea() {
        // Stores "NO" when the SIM country code is null or empty, so getSimArea always has a value
        // after init(); the helper is called a second time to obtain the value it stores.
        store.encode("_sim_area", ObjectUtils.isEmpty(SimCountryHelper.getSimCountryCode()) ? "NO" : SimCountryHelper.getSimCountryCode());
    }
    public void setAdUnitTime(long unitTime) {
        store.encode("AD_UNIT_TIME", unitTime);
    }

    /**
     * Reports the "login" operation and starts the automatic login straight away; the two requests
     * run independently and neither waits for the other.
     */
    public void recordLoginAndAutoLogin() {
        ReportMgr.getInstance().reportOperate("login");
        autoLogin();
    }


    public void setDomainStandby(boolean domainStandby) {
        store.encode("domain_standby", domainStandby);
    }

    public void setAppFirst(boolean appFirst) {
        store.encode("app_first", appFirst);
    }

    public void setFirstInstall(boolean firstInstall) {
        store.encode("first_install", firstInstall);
    }

    public void setDomainMyIp(boolean domainMyIp) {
        store.encode("domain_my_ip", domainMyIp);
    }

    public void setVisitor(boolean visitor) {
        store.encode("visitor", visitor);
    }

    public void autoLogin() {
        // The start time is kept in a field so the callbacks can compute the round trip; a second
        // call before the first answers overwrites it.
        loginStartMs = TimeUtils.getNowMills();
        AutoLoginApi.Factory.create()
                .autoLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onStart(Disposable d) {
                    }
                    @Override
                    public void onSuccess(LoginBean data) {
                        loginEndMs = TimeUtils.getNowMills();
                        // For example, a start at 1000 ms and an end at 1350 ms give a cost of 350
                        // ms, reported with code "200".
                        loginCostMs = (loginEndMs - loginStartMs);
                        EventReporter.logEvent("v3/login/auto", "200", loginCostMs, "success", "");
                        UserStore.getInstance().setUser(data.getUser());
                        // The user is stored first, then the session, which is what makes
                        // isLoggedIn return true.
                        AppPrefs.getInstance().setSession(data.getSession());
                    }

                    @Override
                    public void handleApiException(ApiException e) {
                        loginEndMs = TimeUtils.getNowMills();
                        loginCostMs = (loginEndMs - loginStartMs);
                        // The API error code becomes a string by concatenation and the error is
                        // also recorded under the "login" tag; the stored session and user are
                        // left unchanged on failure.
                        EventReporter.logEvent("v3/login/auto", "" + e.getCode(), loginCostMs, e.getMessage(), "");
                        ErrorLogUtils.recordApiError(e, "login");
                    }
                });
    }
    /**
     * Timing state shared by autoLogin and its callbacks; only the values from the latest call are
     * kept.
     */
    private long loginStartMs, loginEndMs, loginCostMs;


    public int getAdTime() {
        // Returns 5 when no ad time has been saved.
        return store.decodeInt("ad_time", 5);
    }

    public String getAllowedPackages() {
        return store.decodeString("allowedPackages");
    }

    /**
     * The DNS a connection hands to TurVpn: the first custom address when custom DNS is chosen
     * (DNSSetActivity's DNS_MODEL 1 and DNS_LIST), else the preset one.
     */
    public String getDns(String preset) {
        String list = store.decodeString("DNS_LIST");
        // Mode 0 or an empty list keeps the preset; for example, mode 1 with two addresses joined
        // by Constant.SPLIT_STR returns the first of the two.
        if (store.decodeInt("DNS_MODEL", 0) == 0 || ObjectUtils.isEmpty(list)) return preset;
        return list.split(Constant.SPLIT_STR)[0];
    }

    public long getBindTime() {
        return store.decodeLong("BIND_TIME", 0);
    }

    public ConfigBean getConfig() {
        // Starts from a ConfigBean built from "0" and "0" so callers never get null; the stored
        // JSON is parsed once to test for emptiness and again to keep the result.
        ConfigBean configBean = new ConfigBean("0", "0");
        if (ObjectUtils.isNotEmpty(GsonUtils.fromJson(store.decodeString("config"), ConfigBean.class))) {
            configBean = GsonUtils.fromJson(store.decodeString("config"), ConfigBean.class);
        }
        return configBean;
    }


    public String getTimeZoneName() {
        // Reads the current default zone live, unlike getTimeZone, which returns what init() last
        // stored.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public String getDeviceId() {
        return store.decodeString("device_id");
    }

    public String getDeviceUuid() {
        return store.decodeString("device_uuid");
    }

    public String getDisallowedPackages() {
        return store.decodeString("DISallowedPackages");
    }

    public boolean isDomainStandby() {
        return store.decodeBool("domain_standby", true);
    }

    public InitBean getInit() {
        // This class never writes the "init" key, so the result depends entirely on what other
        // code has stored there.
        return GsonUtils.fromJson(store.decodeString("init"), InitBean.class);
    }

    public LanguageBean getLanguage() {
        return GsonUtils.fromJson(store.decodeString("language"), LanguageBean.class);
    }

    public List<LanguageBean> getLanguages() {
        // A TypeToken keeps the List element type, which a plain class literal loses to erasure,
        // so the JSON parses into LanguageBean items.
        Type type = new TypeToken<List<LanguageBean>>() {
        }.getType();
        List<LanguageBean> languageBeans = GsonUtils.fromJson(store.decodeString("languages"), type);
        return languageBeans;
    }

    public boolean isDomainMyIp() {
        return store.decodeBool("domain_my_ip", true);
    }

    public MyIpBean getMyIp() {
        return GsonUtils.fromJson(store.decodeString("my_ip"), MyIpBean.class);
    }

    public String getPhoneInfo() {
        return store.decodeString("phone_info");
    }

    public String getSession() {
        // Maps both a missing and an empty stored session to "", so callers never receive null.
        return ObjectUtils.isEmpty(store.decodeString("session")) ? "" : store.decodeString("session");
    }

    public String getSimArea() {
        return store.decodeString("_sim_area");
    }

    public String getTimeZone() {
        return store.decodeString("time_zone");
    }

    public long getAdUnitTime() {
        return store.decodeLong("AD_UNIT_TIME", 0);
    }



    /**
     * Repeated calls reuse the open store and refresh the device id, phone info, time zone and SIM
     * area, while the UUID is created only once.
     */
    public void init() {
        if (store == null) {
            store = MMKV.defaultMMKV();
        }
        saveDeviceId();
        if (ObjectUtils.isEmpty(getDeviceUuid())) {
            saveDeviceUuid();
        }
        savePhoneInfo();
        savePhoneInfo();
        saveTimeZone();
        saveSimArea();
    }

    public static boolean appLaunched;

    /**
     * JSON of the user seen at the last isUserInfoChanged call; it stays null until that method
     * first runs.
     */
    private String seenUser;

    /**
     * Whether the stored user differs from the one seen at the last call (the first call sees it).
     */
    public boolean isUserInfoChanged() {
        String user = GsonUtils.toJson(UserStore.getInstance().getUser());
        // Users are compared by their Gson JSON, so any field change counts; for example, a new
        // user name returns true once, then false until the user changes again.
        boolean changed = seenUser != null && !seenUser.equals(user);
        seenUser = user;
        return changed;
    }
}
