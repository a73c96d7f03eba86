package com.obneria.amanvpn.bean;

/**
 * A banner from api/msg/banner. in_app 1 opens the member screen, 0 opens jump_url in the browser.
 */
public class BannerBean extends BaseBean {
    private String img;
    private int in_app;
    private String jump_url;

    public String getImg() {
        return img == null ? "" : img;
    }

    public int getIn_app() {
        return in_app;
    }

    public String getJump_url() {
        return jump_url == null ? "" : jump_url;
    }
}
