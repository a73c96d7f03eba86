package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON-mapped payment method with its name, image, code, nested pay list and a local selection
 * flag. String accessors turn null into "".
 */
public class PayModelBean extends BaseBean{
    private int id;//支付id
    private String name;//支付名称
    private String img;//图片url
    private String code;//标识id
    /**
     * Local selection state, changed through setSelect.
     */
    private boolean isSelect;//是否选中
    /**
     * Read from "pay_list"; it has no setter, and its getter returns null when the key is absent.
     */
    @SerializedName("pay_list")
    private List<PayListDTO> payList;

    public String getCode() {
        return code == null ? "" : code;
    }

    public List<PayListDTO> getPayList() {
        return payList;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img == null ? "" : img;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
