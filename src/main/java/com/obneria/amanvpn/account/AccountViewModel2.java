/*
 * Gives account screens a view model over one AccountModel. The constructor copies references to
 * the model's result LiveData into public fields, and the action methods start model requests
 * whose outcomes later arrive through those same objects. The fields hold the model's own LiveData
 * instances, so any value the model sets is seen by observers of the matching field here, with
 * nothing copied or transformed in between.
 */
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
 * Each public method forwards to the model method of the same name, and each field is the model's
 * LiveData that carries that request's result.
 */
public class AccountViewModel2 extends BaseMvvmViewModel<AccountModel> {

    public MutableLiveData<LoginBean> loginData;
    public MutableLiveData<LoginBean> visitorLoginData;
    
    
    public MutableLiveData<Void> registerData;
    public MutableLiveData<Void> codeSentData;
    public MutableLiveData<Void> passwordData;
    
    public MutableLiveData<LoginBean> userInfoData;
    public MutableLiveData<Void> couponRedeemData;
    
    public MutableLiveData<ApiException> requestError;
    
    public MutableLiveData<RewardBean> rewardData;
    public MutableLiveData<RewardsBean> rewardsData;
    public MutableLiveData<NewCheckBean> checkVipData;
    public MutableLiveData<ApiException> loginError;
    
    public MutableLiveData<List<CouponBean>> couponsData;
    public MutableLiveData<List<BannerBean>> bannersData;
    public MutableLiveData<List<AmanBean>> amanList;

    /**
     * The body reads model but never assigns it, so it depends on the base constructor, which Java
     * runs first, having already set it; otherwise each line here would throw a
     * NullPointerException.
     */
    public AccountViewModel2() {
        
        loginData = model.loginResult;
        visitorLoginData = model.visitorLoginResult;
        // thirdLoginData and unusedData are locals and are dropped when the constructor ends;
        // observers cannot reach those results through this view model.
        MutableLiveData<LoginBean> thirdLoginData = model.thirdLoginResult;
        registerData = model.registerResult;
        MutableLiveData<Void> unusedData = model.unusedResult;
        
        // Several fields are named differently from their sources: codeSentData holds
        // emailCodeResult and couponRedeemData holds couponResult, and below, rewardsData,
        // checkVipData and amanList hold rewardsInfoResult, newCheckResult and activePopupList.
        codeSentData = model.emailCodeResult;
        passwordData = model.passwordResult;
        
        userInfoData = model.userInfoResult;
        couponRedeemData = model.couponResult;
        // requestError and loginError are separate LiveData objects, so a screen must observe each
        // error stream it needs.
        requestError = model.requestError;
        
        rewardData = model.rewardResult;
        rewardsData = model.rewardsInfoResult;
        checkVipData = model.newCheckResult;
        loginError = model.loginError;
        
        couponsData = model.couponList;
        bannersData = model.bannerList;
        amanList = model.activePopupList;
    }

    public void bindEmail(String code, String email, String password) {
        model.bindEmail(code, email, password);
    }

    public void changePassword(String email, String newPassword, String confirmPassword) {
        model.changePassword(email, newPassword, confirmPassword);
    }

    public void resetPassword(String code, String email, String password) {
        model.resetPassword(code, email, password);
    }

    /**
     * Unlike bindEmail and resetPassword, which take the code first, register takes email,
     * password and code, and passes them to the model in that same order.
     */
    public void register(String email, String password, String code) {
        model.register(email, password, code);
    }

    public void checkVip() {
        model.checkVip();
    }

    public void loginGoogle(String email, String guid, String nickname) {
        model.loginGoogle(email, guid, nickname);
    }

    public void loginEmail(String email, String password) {
        model.loginEmail(email, password);
    }

    public void redeemCoupon(String code) {
        model.redeemCoupon(code);
    }

    public void loadBanners(String position) {
        model.loadBanners(position);
    }

    public void loadCoupons(String couponType) {
        model.loadCoupons(couponType);
    }

    public void requestEmailCode(String codeType, String email) {
        model.requestEmailCode(codeType, email);
    }

    public void loadActivePopups() {
        model.loadActivePopups();
    }

    public void loadRewardInfo() {
        model.loadRewardInfo();
    }

    public void loadUserInfo() {
        model.loadUserInfo();
    }

    public void logout() {
        model.logout();
    }

    public void claimRewardVideo(String rewardId, String isOk) {
        model.claimRewardVideo(rewardId, isOk);
    }

    public void loginAsVisitor(boolean showErrorToast) {
        model.loginAsVisitor(showErrorToast);
    }

    /**
     * Each call returns a new AccountModel rather than a shared one.
     */
    @Override
    protected AccountModel createModel() {
        return new AccountModel();
    }
}
