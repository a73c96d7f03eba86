/*
 * Shares SupportModel's FAQ and notice LiveData with the support screens and forwards loadFaq and
 * loadNotice to it; results appear on faqData and noticeData.
 */
package com.obneria.amanvpn.support;

import androidx.lifecycle.MutableLiveData;

import com.obneria.amanvpn.base.mvvm.BaseMvvmViewModel;
import com.obneria.amanvpn.bean.IssueBean;
import com.obneria.amanvpn.bean.NoticeBean;

import java.util.List;

public class SupportViewModel extends BaseMvvmViewModel<SupportModel> {

    public MutableLiveData<List<IssueBean>> faqData;
    public MutableLiveData<NoticeBean> noticeData;

    public SupportViewModel() {
        noticeData = model.noticeData;
        faqData = model.faqData;
    }

    public void loadFaq() {
        model.loadFaq();
    }

    @Override
    protected SupportModel createModel() {
        // Each call builds a new SupportModel with its own pair of LiveData objects.
        return new SupportModel();
    }

    public void loadNotice(int page) {
        model.loadNotice(page);
    }
}
