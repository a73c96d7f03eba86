package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * App texts kept under "init": the payment feedback hint and the about text.
 */
public class InitBean extends BaseBean {
    /**
     * Both keys are snake case in the JSON; the annotations map them to camel-case fields.
     */
    @SerializedName("feedback_pay_text")
    private String feedbackPayText;
    @SerializedName("about_our")
    private String aboutOur;

    public String getFeedbackPayText() {
        return feedbackPayText == null ? "" : feedbackPayText;
    }

    public String getAboutOur() {
        return aboutOur == null ? "" : aboutOur;
    }
}
