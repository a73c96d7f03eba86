package com.obneria.amanvpn.account;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmViewModel;
import com.obneria.amanvpn.bean.AmanBean;
import com.obneria.amanvpn.bean.BannerBean;
import com.obneria.amanvpn.bean.CouponBean;
import com.obneria.amanvpn.bean.LoginBean;
import com.obneria.amanvpn.bean.NewCheckBean;
import com.obneria.amanvpn.bean.RewardBean;
import com.obneria.amanvpn.bean.RewardsBean;
import com.obneria.amanvpn.module.http.ApiException;

import java.util.List;

/**
 * Each public method forwards to a model method whose name differs from its own, so read the model
 * call, not this method's name, to know what request is sent.
 */
public class AccountViewModel2 extends BaseMvvmViewModel<AccountViewModel> {

    public MutableLiveData<LoginBean> loginData;
    public MutableLiveData<LoginBean> signUpData;
    
    
    public MutableLiveData<Void> logoutData;
    public MutableLiveData<Void> codeSentData;
    public MutableLiveData<Void> resetData;
    
    public MutableLiveData<LoginBean> bindData;
    public MutableLiveData<Void> unbindData;
    
    public MutableLiveData<ApiException> loginError;
    
    public MutableLiveData<RewardBean> rewardData;
    public MutableLiveData<RewardsBean> rewardsData;
    public MutableLiveData<NewCheckBean> checkinData;
    public MutableLiveData<ApiException> checkinError;
    
    public MutableLiveData<List<CouponBean>> couponsData;
    public MutableLiveData<List<BannerBean>> bannersData;
    public MutableLiveData<List<AmanBean>> amanList;

    public AccountViewModel2() {
        
        // Every field here is the model's own LiveData object, not a copy, so values the model
        // posts reach observers of this view model directly.
        loginData = model.loginResult;
        // The pairings cross names: signUpData carries visitor-login results, and logoutData below
        // carries register results.
        signUpData = model.visitorLoginResult;
        // socialLoginData and changePassData are locals and are dropped when the constructor ends;
        // observers cannot reach those results through this view model.
        MutableLiveData<LoginBean> socialLoginData = model.thirdLoginResult;
        logoutData = model.registerResult;
        MutableLiveData<Void> changePassData = model.unusedResult;
        
        codeSentData = model.emailCodeResult;
        resetData = model.passwordResult;
        
        bindData = model.userInfoResult;
        // unbindData is the model's couponResult, not an unbind result.
        unbindData = model.couponResult;
        // loginError holds the model's requestError, while checkinError holds the model's
        // loginError.
        loginError = model.requestError;
        
        rewardData = model.rewardResult;
        rewardsData = model.rewardsInfoResult;
        checkinData = model.newCheckResult;
        checkinError = model.loginError;
        
        couponsData = model.couponList;
        bannersData = model.bannerList;
        amanList = model.activePopupList;
    }

    public void login(String email, String pushId, String channel) {
        model.bindEmail(email, pushId, channel);
    }

    public void register(String email, String type, String code) {
        model.changePassword(email, type, code);
    }

    public void bindAccount(String platform, String name, String credential) {
        model.resetPassword(platform, name, credential);
    }

    public void sendCode(String param1, String buid, String code) {
        model.register(param1, buid, code);
    }

    public void logout() {
        // logout() sends no logout request; it runs the model's version check. The real logout
        // sits behind loadAman().
        model.checkNewVersion();
    }

    public void resetPassword(String email, String pushId, String channel) {
        model.loginGoogle(email, pushId, channel);
    }

    public void changePassword(String param1, String buid) {
        model.loginEmail(param1, buid);
    }

    public void checkAccount(String account) {
        model.redeemCoupon(account);
    }

    public void requestCode(String type) {
        model.loadBanners(type);
    }

    public void redeemReward(String code) {
        model.loadCoupons(code);
    }

    public void bindPhone(String phone, String pass) {
        model.requestEmailCode(phone, pass);
    }

    public void loadRewards() {
        model.loadActivePopups();
    }

    public void loadCoupons() {
        model.loadRewardInfo();
    }

    public void loadBanners() {
        model.loadUserInfo();
    }

    public void loadAman() {
        model.logout();
    }

    public void updateProfile(String name, String url) {
        model.claimRewardVideo(name, url);
    }

    public void setNotify(boolean enabled) {
        model.loginAsVisitor(enabled);
    }

    @Override
    protected AccountViewModel createModel() {
        return new AccountViewModel();
    }
}
