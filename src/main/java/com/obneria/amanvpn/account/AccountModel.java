/*
 * Runs the account, login, coupon, banner, reward and user-info requests against the remote API
 * and hands each outcome to a MutableLiveData field that the view layer observes. Each request is
 * built through an API factory, runs on the io scheduler, switches to the main thread, passes
 * through RxTransformers.applyTransformer() and is subscribed with a BaseObserver; the register
 * and login calls also add a five-second timeout. Most onSuccess handlers set one result field,
 * and handleApiException records the error under a short tag and, for some calls, sets
 * requestError or loginError. The login methods share the startTime, endTime and elapsedTime
 * fields to time a request, and write the session, user and login method into AppPrefs and
 * UserStore before or around publishing. saveSwitches merges two switch values from login and
 * user-info responses into the stored config.
 */
package com.obneria.amanvpn.account;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.base.mvvm.BaseMvvmModel;
import com.obneria.amanvpn.bean.AmanBean;
import com.obneria.amanvpn.bean.BannerBean;
import com.obneria.amanvpn.bean.ConfigBean;
import com.obneria.amanvpn.bean.CouponBean;
import com.obneria.amanvpn.bean.LoginBean;
import com.obneria.amanvpn.bean.NewCheckBean;
import com.obneria.amanvpn.bean.RewardBean;
import com.obneria.amanvpn.bean.RewardsBean;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.http.api.AutoLoginApi;
import com.obneria.amanvpn.module.http.api.config.ConfigApiFactory;
import com.obneria.amanvpn.module.http.api.login.LoginApiFactory;
import com.obneria.amanvpn.module.http.api.promo.PromoApiFactory;
import com.obneria.amanvpn.module.http.api.user.UserApiFactory;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;
import com.obneria.amanvpn.module.utils.EventReporter;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.module.utils.VpnDetector;
import com.obneria.amanvpn.ui.login.activity.LoginActivity;
import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;
import com.hqy.libs.ProxyState;
import com.rensavel.turtle.TurVpn;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.obneria.amanvpn.R;

/**
 * Holds one LiveData per outcome and calls setValue from callbacks that run after
 * observeOn(AndroidSchedulers.mainThread()), so values are delivered on the main thread without
 * postValue.
 */
public class AccountModel extends BaseMvvmModel {

    /**
     * Set by bindEmail, loginGoogle and loginEmail alike, so an observer gets the same signal for
     * a bound email as for a fresh login.
     */
    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();
    /**
     * Visitor login publishes here instead of loginResult, so its observers are kept apart from
     * those of the email and Google logins.
     */
    public MutableLiveData<LoginBean> visitorLoginResult = new MutableLiveData<>();
    public MutableLiveData<LoginBean> thirdLoginResult = new MutableLiveData<>();
    /**
     * The Void fields carry null as their value; observers still fire on each setValue, and the
     * call itself is the signal.
     */
    public MutableLiveData<Void> registerResult = new MutableLiveData<>();
    public MutableLiveData<Void> unusedResult = new MutableLiveData<>();
    public MutableLiveData<Void> emailCodeResult = new MutableLiveData<>();
    /**
     * Shared by changePassword and resetPassword, so its observers cannot tell which of the two
     * calls succeeded.
     */
    public MutableLiveData<Void> passwordResult = new MutableLiveData<>();
    public MutableLiveData<LoginBean> userInfoResult = new MutableLiveData<>();
    public MutableLiveData<Void> couponResult = new MutableLiveData<>();
    /**
     * Set only by redeemCoupon, loadRewardInfo and loadUserInfo; the other non-login calls keep
     * their errors out of LiveData.
     */
    public MutableLiveData<ApiException> requestError = new MutableLiveData<>();
    public MutableLiveData<RewardBean> rewardResult = new MutableLiveData<>();
    public MutableLiveData<RewardsBean> rewardsInfoResult = new MutableLiveData<>();
    public MutableLiveData<List<CouponBean>> couponList = new MutableLiveData<>();
    public MutableLiveData<List<BannerBean>> bannerList = new MutableLiveData<>();
    public MutableLiveData<NewCheckBean> newCheckResult = new MutableLiveData<>();
    /**
     * Set by register, the three login methods and autoLogin on an API error, but not when a
     * timeout fallback fires, because the fallbacks emit nothing.
     */
    public MutableLiveData<ApiException> loginError = new MutableLiveData<>();
    public MutableLiveData<List<AmanBean>> activePopupList = new MutableLiveData<>();
    public MutableLiveData<LoginBean> autoLoginResult = new MutableLiveData<>();

    //绑定邮箱
    public void bindEmail(String code, String email, String password) {
        // On success the returned user replaces the one in UserStore and the whole response goes
        // to loginResult; the session stored in AppPrefs is left as it was.
        UserApiFactory.create().bindEmail(code, email, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<LoginBean>() {
                    // Runs the base error handling first, then records the error under the tag
                    // bind_email; no LiveData is set, so observers see no failure.
                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        ErrorLogUtils.recordApiError(exception, "bind_email");
                    }

                    // Nothing happens at subscription start; the Disposable is not kept, so the
                    // request cannot be cancelled from this class.
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        UserStore.getInstance().setUser(loginBean.getUser());
                        loginResult.setValue(loginBean);
                    }
                });
    }

    //修改密码
    public void changePassword(String email, String newPassword, String confirmPassword) {
        // Only the new password and its repeat are sent; the email parameter is not used in this
        // call.
        UserApiFactory.create().changePassword(newPassword, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        ErrorLogUtils.recordApiError(exception, "change");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Void unused) {
                        passwordResult.setValue(unused);
                    }
                });
    }

    //找回密码
    public void resetPassword(String code, String email, String password) {
        // Calls the forgetPassword endpoint with the emailed code; success publishes to
        // passwordResult with a null value, and errors are only recorded under the tag forget.
        UserApiFactory.create().forgetPassword(code, email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        ErrorLogUtils.recordApiError(exception, "forget");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Void unused) {
                        passwordResult.setValue(unused);
                    }
                });
    }

    //用户注册
    public void register(String email, String password, String code) {
        // The last argument is "1" when VpnDetector reports an active VPN and "0" otherwise, the
        // same flag the login methods send. If no response arrives within 5000 ms, the timeout
        // switches to the fallback Observable below instead of the server stream.
        LoginApiFactory.create().registerEmail(email, password, code, VpnDetector.isVpnActive() ? "1" : "0").subscribeOn(Schedulers.io())
                .timeout(5000, TimeUnit.MILLISECONDS, new Observable<BaseResponseBean<Void>>() {
                    @Override
                    protected void subscribeActual(Observer<? super BaseResponseBean<Void>> observer) {
                        // The fallback stores the device UUID as the session and restarts
                        // SpeedV2Activity on the top activity. It never calls the observer, so
                        // neither registerResult nor loginError is set for a timed-out
                        // registration.
                        LogUtils.d("注册超时");
                        AppPrefs.getInstance().setSession(AppPrefs.getInstance().getDeviceUuid());
                        SpeedV2Activity.restartActivity(ActivityUtils.getTopActivity());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>(true) {
                    // No super call here, so the base error handling is skipped and the error goes
                    // only to the log and to loginError.
                    @Override
                    public void handleApiException(ApiException exception) {
                        ErrorLogUtils.recordApiError(exception, "register");
                        loginError.setValue(exception);
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    // Success stores no session or user; it only signals registerResult with null.
                    @Override
                    public void onSuccess(Void unused) {

                        registerResult.setValue(unused);
                    }
                });
    }


    public void checkVip() {
        // The VIP and region check has no error override, so failures get only the base handling
        // and newCheckResult is not set.
        ConfigApiFactory.create().checkVip().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<NewCheckBean>() {
                    // Empty like the other onStart overrides, so the subscription is not tracked.
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(NewCheckBean checkBean) {
                        newCheckResult.setValue(checkBean);
                    }
                });
    }

    //Google账号登录
    private long startTime;
    /**
     * startTime, endTime and elapsedTime are shared by loginGoogle, loginEmail and loginAsVisitor.
     * Each sets startTime before the request, and its callback computes elapsedTime = endTime -
     * startTime in milliseconds; for example a start of 1000 and an end of 1750 give 750.
     */
    private long endTime;
    private long elapsedTime;

    /**
     * Sends a Google account's email, id and nickname to the login endpoint, then stores the
     * session and user and times the call for the event log.
     */
    public void loginGoogle(String email, String guid, String nickname) {
        // The debounce key all_login is shared with loginEmail and loginAsVisitor, so any second
        // login attempt of any kind within 1000 ms of the last valid one returns at once and sends
        // nothing.
        if (!DebouncingUtils.isValid("all_login", 1000)) return;
        ReportMgr.getInstance().reportOperate("login");
        startTime = TimeUtils.getNowMills();
        LoginApiFactory.create().googleLogin(email, guid, nickname, VpnDetector.isVpnActive() ? "1" : "0").subscribeOn(Schedulers.io())
                .timeout(5000, TimeUnit.MILLISECONDS, new ObservableSource<BaseResponseBean<LoginBean>>() {
                    @Override
                    public void subscribe(Observer<? super BaseResponseBean<LoginBean>> emitter) {
                        ToastHelper.showDarkToastWithIcon(StringUtils.getString(R.string.toast_network_timeout_retry));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        // Logs the endpoint path, the error code as text, the elapsed milliseconds
                        // and the error message, then records the error and publishes it to
                        // loginError without the base handling.
                        endTime = TimeUtils.getNowMills();
                        elapsedTime = endTime - startTime;
                        EventReporter.logEvent("v3/login/google", exception.getCode() + "", elapsedTime, exception.getMessage(), "");
                        ErrorLogUtils.recordApiError(exception, "login");
                        loginError.setValue(exception);
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    // Stores switches, session, the app-first flag, the user and login method 1
                    // before publishing, so an observer that reads AppPrefs or UserStore on the
                    // loginResult change sees the new state. The timing event with code 200 is
                    // logged only after publishing.
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        saveSwitches(loginBean);
                        AppPrefs.getInstance().setSession(loginBean.getSession());
                        AppPrefs.getInstance().setAppFirst(false);
                        LogUtils.d(loginBean.getUser().toString());
                        UserStore.getInstance().setUser(loginBean.getUser());
                        UserStore.getInstance().setLoginMethod(1);
                        loginResult.setValue(loginBean);
                        endTime = TimeUtils.getNowMills();
                        elapsedTime = endTime - startTime;
                        EventReporter.logEvent("v3/login/google", "200", elapsedTime, "success", "");
                    }
                });
    }

    //邮箱登录
    public void loginEmail(String email, String password) {
        // Same debounce, timeout and error path as loginGoogle, with its own endpoint path in the
        // timing event.
        if (!DebouncingUtils.isValid("all_login", 1000)) return;
        ReportMgr.getInstance().reportOperate("login");
        startTime = TimeUtils.getNowMills();
        LoginApiFactory.create().emailLogin(email, password, VpnDetector.isVpnActive() ? "1" : "0").subscribeOn(Schedulers.io())
                .timeout(5000, TimeUnit.MILLISECONDS, new ObservableSource<BaseResponseBean<LoginBean>>() {
                    @Override
                    public void subscribe(Observer<? super BaseResponseBean<LoginBean>> emitter) {
                        ToastHelper.showDarkToastWithIcon(StringUtils.getString(R.string.toast_network_timeout_retry));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        endTime = TimeUtils.getNowMills();
                        elapsedTime = endTime - startTime;
                        EventReporter.logEvent("v3/login/email", exception.getCode() + "", elapsedTime, exception.getMessage(), "");
                        ErrorLogUtils.recordApiError(exception, "login");
                        loginError.setValue(exception);
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    // Follows the loginGoogle success order but records login method 2 and sends
                    // one more analytics event against whatever activity is on top after
                    // loginResult has been published.
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        saveSwitches(loginBean);
                        AppPrefs.getInstance().setSession(loginBean.getSession());
                        AppPrefs.getInstance().setAppFirst(false);
                        UserStore.getInstance().setUser(loginBean.getUser());
                        UserStore.getInstance().setLoginMethod(2);
                        loginResult.setValue(loginBean);
                        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "click_visitor", "Email to login", "email_login");
                        endTime = TimeUtils.getNowMills();
                        elapsedTime = endTime - startTime;
                        EventReporter.logEvent("v3/login/email", "200", elapsedTime, "success", "");
                    }
                });
    }

    //兑换优惠券
    public void redeemCoupon(String code) {
        // Errors skip the base handling and go to requestError; success signals couponResult with
        // null and does not reload the coupon list.
        PromoApiFactory.create().exchangeCoupon(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        ErrorLogUtils.recordApiError(exception, "ex_coupon");
                        requestError.setValue(exception);
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Void unused) {
                        couponResult.setValue(unused);
                    }
                });
    }

    //获取横幅广告
    public void loadBanners(String position) {
        // On failure bannerList is not set, so observers keep whatever list they had before; the
        // position string is passed through unchanged.
        PromoApiFactory.create().getBanner(position).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<List<BannerBean>>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        ErrorLogUtils.recordApiError(exception, "banner");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<BannerBean> list) {
                        bannerList.setValue(list);
                    }
                });
    }

    //获取优惠券列表
    public void loadCoupons(String couponType) {
        // Like loadBanners: couponList changes only on success, and couponType is forwarded as
        // given.
        PromoApiFactory.create().getCouponList(couponType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<List<CouponBean>>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        ErrorLogUtils.recordApiError(exception, "coupon_list");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<CouponBean> couponBeans) {
                        couponList.setValue(couponBeans);
                    }
                });
    }

    //发送邮箱验证码
    public void requestEmailCode(String codeType, String email) {
        // Sends a verification code of the given type to the email. On failure, after the base
        // handling, the error's display message is also shown in a toast and recorded; success
        // signals emailCodeResult with null.
        LoginApiFactory.create().sendCode(codeType, email).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>(true) {
                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        ToastHelper.showDarkToastWithIcon(exception.getDisplayMessage());
                        ErrorLogUtils.recordApiError(exception, "get_email_code");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Void unused) {
                        emailCodeResult.setValue(unused);
                    }
                });
    }


    public void loadActivePopups() {
        // Errors skip the base handling and reach no LiveData, so a failed popup load is only
        // recorded and nothing is shown.
        PromoApiFactory.create().getActivePopup().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<List<AmanBean>>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        ErrorLogUtils.recordApiError(exception, "msg/active_popup");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<AmanBean> popups) {
                        activePopupList.setValue(popups);
                    }
                });
    }

    //获取用户奖励信息
    public void loadRewardInfo() {
        // After the base handling, the error is published to requestError before it is recorded
        // under reward/info.
        ConfigApiFactory.create().getRewardInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<RewardsBean>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        requestError.setValue(exception);
                        ErrorLogUtils.recordApiError(exception, "reward/info");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RewardsBean rewardsBean) {
                        rewardsInfoResult.setValue(rewardsBean);
                    }
                });
    }

    //获取用户信息
    public void loadUserInfo() {
        // Refreshes the signed-in user from the server; errors go through the base handling, to
        // requestError and to the log.
        UserApiFactory.create().getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<LoginBean>() {

                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        requestError.setValue(exception);
                        ErrorLogUtils.recordApiError(exception, "get_info");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // Only the exact string "1" turns the buy switch on in UserStore; any
                        // other value, such as "0", turns it off. saveSwitches then stores the raw
                        // string in the config as well.
                        UserStore.getInstance().setBuySwitch(loginBean.getBuySwitch().equals("1"));
                        saveSwitches(loginBean);
                        UserStore.getInstance().setUser(loginBean.getUser());
                        // The user is stored before userInfoResult is set, so observers reading
                        // UserStore see the refreshed user.
                        userInfoResult.setValue(loginBean);
                    }
                });
    }

    //登出
    public void logout() {
        // Local state is cleared only after the server confirms the logout; on an API error the
        // session, user and proxy stay as they were and the error is only recorded.
        UserApiFactory.create().logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<Void>(true) {
                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        ErrorLogUtils.recordApiError(exception, "logout");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Void unused) {
                        // Listeners on update_user_info get "out" before the session is set to an
                        // empty string and the user to null, then every activity is finished and
                        // LoginActivity is started in their place.
                        LiveDataBus.get().with("update_user_info").postValue("out");
                        AppPrefs.getInstance().setSession("");
                        UserStore.getInstance().setUser(null);
                        ActivityUtils.finishAllActivities();
                        ActivityUtils.startActivity(LoginActivity.class);
                        // A running proxy is stopped only when LineRepository reports CONNECTED;
                        // before stopping, a toast is shown and an event with the selected city id
                        // is logged.
                        if (LineRepository.proxyState == ProxyState.CONNECTED) {
                            ToastHelper.showDarkToast("Acceleration disconnected");
                            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "country", LineRepository.selectedCityId, "close_speed");
                            TurVpn.getInstance().stopProxy();
                        }
                    }
                });
    }

    //上报视频广告奖励
    public void claimRewardVideo(String rewardId, String isOk) {
        // Sends the reward id and the isOk string to the server as given; the returned RewardBean
        // goes to rewardResult, and errors are only recorded after the base handling.
        ConfigApiFactory.create().submitRewardVideo(rewardId, isOk).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<RewardBean>() {


                    @Override
                    public void handleApiException(ApiException exception) {
                        super.handleApiException(exception);
                        ErrorLogUtils.recordApiError(exception, "reward/video");
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RewardBean rewardBean) {
                        rewardResult.setValue(rewardBean);
                    }
                });
    }

    //游客登录
    public void loginAsVisitor(boolean showErrorToast) {
        // Signs in without credentials. showErrorToast is passed to the BaseObserver constructor
        // and also decides whether a timeout restarts SpeedV2Activity.
        if (!DebouncingUtils.isValid("all_login", 1000)) return;
        ReportMgr.getInstance().reportOperate("login");
        startTime = TimeUtils.getNowMills();
        LoginApiFactory.create().visitorLogin(VpnDetector.isVpnActive() ? "1" : "0").subscribeOn(Schedulers.io())
                .timeout(5000, TimeUnit.MILLISECONDS, new ObservableSource<BaseResponseBean<LoginBean>>() {
                    // With showErrorToast false, a timeout only writes a debug log; the fallback
                    // emits nothing, so no LiveData is set in either case.
                    @Override
                    public void subscribe(Observer<? super BaseResponseBean<LoginBean>> emitter) {
                        LogUtils.d("游客登录超时");
                        if (showErrorToast)
                            SpeedV2Activity.restartActivity(ActivityUtils.getTopActivity());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<LoginBean>(showErrorToast) {
                    @Override
                    public void handleApiException(ApiException exception) {
                        endTime = TimeUtils.getNowMills();
                        elapsedTime = endTime - startTime;
                        EventReporter.logEvent("v3/login/visitor", exception.getCode() + "", elapsedTime, exception.getMessage(), "");
                        // On an API error the device UUID is stored as the session, the same value
                        // the register timeout stores, before the error is recorded and published
                        // to loginError.
                        AppPrefs.getInstance().setSession(AppPrefs.getInstance().getDeviceUuid());
                        ErrorLogUtils.recordApiError(exception, "visitor_login");
                        loginError.setValue(exception);
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    // Unlike the Google and email logins, login method 3 is stored and the timing
                    // event is logged before visitorLoginResult is set.
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        saveSwitches(loginBean);
                        AppPrefs.getInstance().setSession(loginBean.getSession());
                        AppPrefs.getInstance().setAppFirst(false);
                        UserStore.getInstance().setUser(loginBean.getUser());
                        UserStore.getInstance().setLoginMethod(3);
                        endTime = TimeUtils.getNowMills();
                        elapsedTime = endTime - startTime;
                        EventReporter.logEvent("v3/login/visitor", "200", elapsedTime, "success", "");
                        visitorLoginResult.setValue(loginBean);
                    }
                });
    }

    //自动登录: the stored session's user; a refused session (2000) goes to loginError.
    public void autoLogin() {
        // Sends no arguments and has no debounce or timeout. Success replaces the stored session
        // with the one returned and stores the user, but does not call saveSwitches, set the login
        // method or change the app-first flag.
        AutoLoginApi.Factory.create().autoLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applyTransformer())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void handleApiException(ApiException exception) {
                        // Skips the base error handling and shares the tag login with the Google
                        // and email logins.
                        ErrorLogUtils.recordApiError(exception, "login");
                        loginError.setValue(exception);
                    }

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        AppPrefs.getInstance().setSession(loginBean.getSession());
                        UserStore.getInstance().setUser(loginBean.getUser());
                        autoLoginResult.setValue(loginBean);
                    }
                });
    }

    /** Keeps the stored config (pay guidance and the rest) and updates only its two switches. */
    private static void saveSwitches(LoginBean loginBean) {
        // Reads the whole stored config, overwrites the video and buy switches with the response's
        // strings as they are, and writes the whole config back.
        ConfigBean config = AppPrefs.getInstance().getConfig();
        config.setVideoSwitch(loginBean.getVideoSwitch());
        config.setBuySwitch(loginBean.getBuySwitch());
        AppPrefs.getInstance().setConfig(config);
    }
}
