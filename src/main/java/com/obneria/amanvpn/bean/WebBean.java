package com.obneria.amanvpn.bean;

/**
 * A page for the in-app browser: title and address (content).
 */
public class WebBean extends BaseBean {
    private String title;
    private String content;

    public WebBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * content holds the page address, not body text; it is never null.
     */
    public String getContent() {
        return content == null ? "" : content;
    }
}
