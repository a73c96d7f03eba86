package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-mapped description of an app release, with versionShow read from the "version_show" key and
 * every other field read under its own name. Each String getter returns "" in place of null, and
 * id and version stay 0 when absent.
 */
public class CheckAppBean extends BaseBean {
    private int id;
    private String name;
    private String sn;
    private String size;
    private String url;
    private String force;
    /**
     * Maps the JSON key "version_show" to this field, since the field name differs from the key.
     */
    @SerializedName("version_show")
    private String versionShow;
    /**
     * Numeric version, kept apart from the display string versionShow.
     */
    private int version;
    private String remark;
    private String show_date;
    private String target;
    private String content;
    private String param;

    public CheckAppBean() {
    }

    /**
     * The other fields are left unset here, so id and version read as 0 and the remaining String
     * getters return "".
     */
    public CheckAppBean(String url, String force, String versionShow, String content) {
        this.url = url;
        this.force = force;
        this.versionShow = versionShow;
        this.content = content;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getForce() {
        return force == null ? "" : force;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParam() {
        return param == null ? "" : param;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getShow_date() {
        return show_date == null ? "" : show_date;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getTarget() {
        return target == null ? "" : target;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public int getVersion() {
        return version;
    }

    public String getVersionShow() {
        return versionShow == null ? "" : versionShow;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShow_date(String show_date) {
        this.show_date = show_date;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Unlike the other setters, this one turns null into "", so the field itself never holds null
     * after a set.
     */
    public void setVersionShow(String versionShow) {
        this.versionShow = versionShow == null ? "" : versionShow;
    }
}
