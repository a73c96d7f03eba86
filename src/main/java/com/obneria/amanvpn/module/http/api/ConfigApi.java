/*
 * Declares app-wide startup and reward calls: version check, config fetch, VIP check, reward info,
 * and a form POST that submits a reward video result by id and an is_ok flag.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.CheckAppBean;
import com.obneria.amanvpn.bean.ConfigBean;
import com.obneria.amanvpn.bean.NewCheckBean;
import com.obneria.amanvpn.bean.RewardBean;
import com.obneria.amanvpn.bean.RewardsBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface ConfigApi {

    @POST("v1/index/version")
    Observable<BaseResponseBean<CheckAppBean>> checkVersion();

    @POST("v3/index/config")
    Observable<BaseResponseBean<ConfigBean>> getConfig();

    @POST("v3/user/check_vip")
    Observable<BaseResponseBean<NewCheckBean>> checkVip();

    @POST("v3/reward/info")
    Observable<BaseResponseBean<RewardsBean>> getRewardInfo();

    @POST("v3/reward/video")
    @FormUrlEncoded
    Observable<BaseResponseBean<RewardBean>> submitRewardVideo(@Field("id")String id, @Field("is_ok")String isOk);

    class Factory {
        public static ConfigApi create() {
            // The prefix is empty, so each @POST carries its full versioned path itself; with no
            // leading slash, Retrofit still resolves those paths under the base URL's path.
            return RetrofitMgr.getInstance().createService(ConfigApi.class, "");
        }
    }
}
