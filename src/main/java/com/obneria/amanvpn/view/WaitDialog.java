package com.obneria.amanvpn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obneria.amanvpn.R;

/**
 * Loading dialog built through build() and the with* setters; these values are applied only in
 * onCreate, so they must be set before show().
 */
public class WaitDialog extends Dialog {

    private String message = "Пожалуйста подождите";
    private boolean cancelable = true;
    TextView messageView;

    private WaitDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public static WaitDialog build() {
        // Uses whatever context ActivityUtils.getTopActivity() returns rather than a context passed in by the caller.
        return new WaitDialog(ActivityUtils.getTopActivity());
    }

    public WaitDialog withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public WaitDialog withMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait);
        messageView = findViewById(R.id.messageView);
        messageView.setText(this.message);
        setCancelable(cancelable);
    }


}
