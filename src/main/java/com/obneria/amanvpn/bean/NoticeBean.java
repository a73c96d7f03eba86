/*
 * Gson reads the notice reply into ListBean entries, each with a title, content and display time.
 * getList returns an empty list when the key is absent.
 */
package com.obneria.amanvpn.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of api/article/get_notice: the latest notices.
 */
public class NoticeBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean extends BaseBean {
        private String title;
        private String content;
        private String create_time_show;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        /**
         * Unlike title and content, this getter passes null through when the time is missing.
         */
        public String getCreate_time_show() {
            return create_time_show;
        }
    }
}
