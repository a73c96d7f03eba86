/*
 * Shows the about screen: a title bar with a back button, the app name, a fixed version label, a
 * rounded logo and two rows that open external pages in the browser. initView fills the texts and
 * registers one shared listener on the three clickable views, and handleClick dispatches on view
 * id. Callers open the screen through start.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.databinding.ActivityAboutBinding;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {



    /**
     * Every view given this listener must have a case in handleClick, because any other id
     * reaching it throws IllegalStateException.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> handleClick(view);

    /**
     * Back finishes the activity, and each of the two rows opens its own fixed web address through
     * GoCode.goBrowser with this activity as context.
     */
    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.first_layout:
                GoCode.goBrowser(mActivity,"https://forum.example/index.php?showuser=1000");
                break;
            case R.id.second_layout:
                GoCode.goBrowser(mActivity,"https://site.example/mysite/index/member/?Link_id=1000");
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    /**
     * Starts the screen with an explicit intent and no extras, since initView reads nothing from
     * the intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected int getContentViewLayoutID(){
        return R.layout.activity_about;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adds a top margin equal to the status bar height so the title bar sits below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(getResources().getString(R.string.About_Us));
        binding.titleView.backButton.setOnClickListener(clickListener);

        binding.firstLayout.setOnClickListener(clickListener);
        binding.secondLayout.setOnClickListener(clickListener);

        // This screen has no action in the title bar's right area, so it is hidden.
        binding.titleView.rightArea.setVisibility(View.GONE);

        binding.tvAppName.setText(getResources().getString(R.string.app_name));
        binding.tvVersion.setText("v." + "2.0.1 M`s");
        // Hands the init data stored in AppPrefs to the layout binding, which renders it.
        binding.setInit(AppPrefs.getInstance().getInit());


        // Glide rounds the logo's corners with a radius of 20 pixels and bypasses the memory cache
        // for this load.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(mContext)
                .load(R.mipmap.ic_app_logo)
                .skipMemoryCache(true)
                .apply(options)
                .into(binding.ivLogo);
    }




}
