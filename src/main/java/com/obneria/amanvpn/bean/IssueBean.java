/*
 * Gson fills a FAQ title and content, and either field reads as "" when it is missing.
 */
package com.obneria.amanvpn.bean;

/**
 * A FAQ entry from api/article/get_faq.
 */
public class IssueBean extends BaseBean {
    private String title;
    private String content;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
