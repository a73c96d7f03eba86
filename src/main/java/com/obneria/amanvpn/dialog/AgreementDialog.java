/*
 * Blocking agreement dialog that turns each occurrence of "Read More" in the layout's agreement
 * text into a styled link that opens the privacy policy. initView reads the text already set on
 * tvAgreement, wraps the matches in ClickableSpans through buildLinkText, and enables
 * LinkMovementMethod so the spans receive taps. The cancel button exits the app. The subtitle text
 * records acceptance in AppPrefs and broadcasts it on the LiveDataBus "agreement" channel before
 * dismissing.
 */
package com.obneria.amanvpn.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.databinding.DialogAgreementBinding;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class AgreementDialog extends BaseDialogFragemnt<DialogAgreementBinding> {
    /**
     * Filled in initView. Adding a phrase here makes every occurrence of it clickable, but only
     * phrases containing "Read More" open a page.
     */
    private List<String> linkTexts=new ArrayList<>();//可点击文本列表

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement;
    }
    public static AgreementDialog newInstance() {
        Bundle args = new Bundle();
        AgreementDialog fragment = new  AgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        String message=binding.tvAgreement.getText().toString();
        linkTexts.add("Read More");
        binding.tvAgreement.setText(buildLinkText(message,linkTexts));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.cancelButton.setOnClickListener(clickListener);
        binding.subtitleText.setOnClickListener(clickListener);
    }
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener=this::onClick;

    private CharSequence buildLinkText(String message, List<String> linkTexts) {
        // Empty or missing text yields an empty result, so the view ends up blank rather than
        // holding spans.
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        //span的作用在此体现，使用部分文字的样式，同时不影响其他文本 
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        for (String linkText : linkTexts) {
            // Every start index is tried with a case-sensitive match, so each occurrence gets its
            // own span; for example, in "Read More or Read More" spans cover 0 to 9 and 13 to 22.
            for (int i = 0; i < message.length(); i++) {
                //判断文字是否相同
                if (message.regionMatches(false, i, linkText, 0, linkText.length())) {
                    //设置文本点击事件，仅对文本中指定文本生效，其他不可点击文本不生效 
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Only link phrases containing "Read More" launch anything; other
                            // phrases are styled but do nothing when tapped.
                            if (linkText.contains("Read More")) {
                                Intent intent = new Intent();
                                // An ACTION_VIEW intent carrying the policy address lets the
                                // system choose an app to open it.
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("https://privacy.example/view/privacypolicy");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }
                        //设置文本样式，去掉下划线 
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // The color is resolved from resources at draw time, and the default
                            // span underline is turned off.
                            ds.setColor(getResources().getColor(R.color.dialog_title_color));
                            ds.setUnderlineText(false);
                        }
                    }, i,i + linkText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    private void onClick(@NotNull View v) {
        switch (v.getId()){
            case R.id.cancelButton:
                // Declining exits the app and leaves the agreement flag unset.
                AppUtils.exitApp();
                dismissAllowingStateLoss();
                break;
            case R.id.subtitle_text:
                // Acceptance is saved to preferences before it is posted on the "agreement"
                // channel, so anything reacting to the post can already read the saved flag.
                AppPrefs.getInstance().setAgreement(true);
                LiveDataBus.get().with("agreement").postValue(true);
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
