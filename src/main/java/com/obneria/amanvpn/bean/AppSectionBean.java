/*
 * List entry that is either a section header carrying a title or a row carrying one app, and the
 * adapter tells the two apart through isHeader.
 */
package com.obneria.amanvpn.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class AppSectionBean extends JSectionEntity {

    private boolean isHeader;
    private String  head;
    private AppBean app;//分组中的app

    public AppSectionBean(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.head = header;
    }

    /**
     * A row built here keeps isHeader false and head null, so getHead returns "".
     */
    public AppSectionBean(AppBean app) {
        this.app = app;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public String getHead() {
        return head == null ? "" : head;
    }

    public AppBean getApp() {
        return app;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public void setHead(String head) {
        this.head = head == null ? "" : head;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

}
