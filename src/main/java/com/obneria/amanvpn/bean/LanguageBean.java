package com.obneria.amanvpn.bean;

import java.util.Locale;

/**
 * A language of the picker (assets language.json): code as LanguageActivity switches on it, the
 * name shown, and the locale whose line lists it uses, e.g. {"code":"tw","name":"繁體中文","locale":"zh"}.
 */
public class LanguageBean extends BaseBean {
    private String code;
    private String name;
    /**
     * Gson reads "zh" or "zh_TW" into a Locale with its built-in adapter.
     */
    private Locale locale;
    private boolean isSelect;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Locale getLocale() {
        // Falls back to Locale.US when the entry has no locale.
        return locale == null ? Locale.US : locale;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
