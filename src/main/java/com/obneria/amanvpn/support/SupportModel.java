/*
 * Loads help content, namely the FAQ list and a page of notices, from the article API and
 * publishes each reply into a LiveData that SupportViewModel shares. Both requests run on the io
 * scheduler and deliver on the Android main thread, where setValue must be called. On failure the
 * base handler runs, the error is logged under get_faq or get_notice, and the field keeps its last
 * value.
 */
package com.obneria.amanvpn.support;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmModel;
import com.obneria.amanvpn.bean.IssueBean;
import com.obneria.amanvpn.bean.NoticeBean;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.api.ArticleApi;
import com.obneria.amanvpn.module.http.observer.BaseObserver;
import com.obneria.amanvpn.module.http.RxTransformers;
import com.obneria.amanvpn.module.utils.ErrorLogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SupportModel extends BaseMvvmModel {

    /**
     * Holds one NoticeBean, the reply of the last loadNotice call to finish. A new page replaces
     * the old one rather than adding to it.
     */
    public MutableLiveData<NoticeBean> noticeData = new MutableLiveData();
    public MutableLiveData<List<IssueBean>> faqData = new MutableLiveData();

    public void loadFaq() {
        ArticleApi.Factory.getInstance().getFaq()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<List<IssueBean>>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "get_faq");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(List<IssueBean> list) {
                    faqData.setValue(list);
                }
            });
    }

    public void loadNotice(int page) {
        // Calls for different pages may finish in any order, and the reply that arrives last is
        // the one kept in noticeData.
        ArticleApi.Factory.getInstance().getNotice(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyTransformer())
            .subscribe(new BaseObserver<NoticeBean>() { 
                @Override 
                public void handleApiException(ApiException e) {
                    super.handleApiException(e);
                    ErrorLogUtils.recordApiError(e, "get_notice");
                }

                @Override 
                public void onStart(Disposable d) {
                }

                @Override 
                public void onSuccess(NoticeBean noticeBean) {
                    noticeData.setValue(noticeBean);
                }
            });
    }
}
