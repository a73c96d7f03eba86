/*
 * Declares two article endpoints, a notice fetch with a result limit and a FAQ list fetch, plus a
 * factory whose create and getInstance both build the proxy under api/article/.
 */
package com.obneria.amanvpn.module.http.api;

import com.obneria.amanvpn.analytics.RetrofitMgr;
import com.obneria.amanvpn.base.BaseResponseBean;
import com.obneria.amanvpn.bean.IssueBean;
import com.obneria.amanvpn.bean.NoticeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ArticleApi {
    /**
     * The int limit is sent as its decimal text, so 5 becomes limit=5.
     */
    @POST("get_notice")
    @FormUrlEncoded
    Observable<BaseResponseBean<NoticeBean>> getNotice(@Field("limit") int limit);

    @POST("get_faq")
    Observable<BaseResponseBean<List<IssueBean>>> getFaq();

    class Factory {
        public static ArticleApi create() {
            return RetrofitMgr.getInstance().createService(ArticleApi.class, "api/article/");
        }

        /** The name ServerModel, SupportModel and OrderModel call. */
        public static ArticleApi getInstance() {
            return create();
        }
    }
}
