/*
 * Binds the older main screen directly, with no abstract base. The constructor asks mapBindings
 * for a 29-slot array, using the id table to place each view, then casts slots 1 to 28 into public
 * final fields. Slot 0 is the root and is not kept as a field. Nothing is bound or observed, so
 * every rebind hook is empty or returns false, and the binding never reports pending work.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_speed (the older main screen): its views by id, no variables.
 */
public class ActivitySpeedBinding extends ViewDataBinding {
    /**
     * Id-to-slot table shared by all instances. The slots run 1 to 28 in the same order as the
     * fields below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // No id takes slot 0, and the constructor never reads it. A view added to the layout needs
        // an entry here, a field and a cast of the same slot.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_drawer, 2);
        sViewsWithIds.put(R.id.tv_vip, 3);
        sViewsWithIds.put(R.id.iv_member, 4);
        sViewsWithIds.put(R.id.tv_marquee, 5);
        sViewsWithIds.put(R.id.ll_left_text, 6);
        sViewsWithIds.put(R.id.tv_left_text, 7);
        sViewsWithIds.put(R.id.tv_left_time, 8);
        sViewsWithIds.put(R.id.iv_speed_bg, 9);
        sViewsWithIds.put(R.id.iv_speed_ring, 10);
        sViewsWithIds.put(R.id.iv_speed_left, 11);
        sViewsWithIds.put(R.id.iv_speed_right, 12);
        sViewsWithIds.put(R.id.iv_speed_icon, 13);
        sViewsWithIds.put(R.id.btn_speed, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
        sViewsWithIds.put(R.id.tv_speed_tip, 16);
        sViewsWithIds.put(R.id.ll_connected, 17);
        sViewsWithIds.put(R.id.tv_duration, 18);
        sViewsWithIds.put(R.id.ll_speed_info, 19);
        sViewsWithIds.put(R.id.tv_download_speed, 20);
        sViewsWithIds.put(R.id.tv_upload_speed, 21);
        sViewsWithIds.put(R.id.ll_disconnected, 22);
        sViewsWithIds.put(R.id.tv_country_name, 23);
        sViewsWithIds.put(R.id.ll_line, 24);
        sViewsWithIds.put(R.id.tv_country, 25);
        sViewsWithIds.put(R.id.iv_location, 26);
        sViewsWithIds.put(R.id.rv_area, 27);
        sViewsWithIds.put(R.id.banner, 28);
    }

    /**
     * Slot 1; each field below takes the next slot, ending with banner at 28.
     */
    public final android.widget.LinearLayout topBar;
    public final android.widget.ImageView ivDrawer;
    public final android.widget.TextView tvVip;
    public final android.widget.ImageView ivMember;
    public final android.widget.TextView tvMarquee;
    public final android.widget.LinearLayout llLeftText;
    public final android.widget.TextView tvLeftText;
    public final android.widget.TextView tvLeftTime;
    public final android.widget.ImageView ivSpeedBg;
    public final android.widget.ImageView ivSpeedRing;
    public final android.widget.ImageView ivSpeedLeft;
    public final android.widget.ImageView ivSpeedRight;
    public final android.widget.ImageView ivSpeedIcon;
    public final android.widget.TextView btnSpeed;
    /**
     * Slot 15; its declared type must match the view class used for loading_view in the layout, or
     * the constructor's cast fails.
     */
    public final com.opensource.svgaplayer.SVGAImageView loadingView;
    public final android.widget.TextView tvSpeedTip;
    public final android.widget.LinearLayout llConnected;
    public final android.widget.TextView tvDuration;
    public final android.widget.LinearLayout llSpeedInfo;
    public final android.widget.TextView tvDownloadSpeed;
    public final android.widget.TextView tvUploadSpeed;
    public final android.widget.LinearLayout llDisconnected;
    public final android.widget.TextView tvCountryName;
    public final android.widget.LinearLayout llLine;
    public final android.widget.TextView tvCountry;
    public final android.widget.ImageView ivLocation;
    /**
     * Slot 27. Only the view is bound here; its adapter and items must be set by screen code.
     */
    public final androidx.recyclerview.widget.RecyclerView rvArea;
    public final com.youth.banner.Banner banner;

    /**
     * 29 is one more than the highest slot in the table (28). The null passes no included layouts,
     * so only the id table places views.
     */
    public ActivitySpeedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private ActivitySpeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is registered, so onFieldChange is never given a
        // field.
        super(bindingComponent, root, 0);
        // Each cast trusts the layout's view type at that id; a mismatch throws ClassCastException
        // during construction.
        this.topBar = (android.widget.LinearLayout) bindings[1];
        this.ivDrawer = (android.widget.ImageView) bindings[2];
        this.tvVip = (android.widget.TextView) bindings[3];
        this.ivMember = (android.widget.ImageView) bindings[4];
        this.tvMarquee = (android.widget.TextView) bindings[5];
        this.llLeftText = (android.widget.LinearLayout) bindings[6];
        this.tvLeftText = (android.widget.TextView) bindings[7];
        this.tvLeftTime = (android.widget.TextView) bindings[8];
        this.ivSpeedBg = (android.widget.ImageView) bindings[9];
        this.ivSpeedRing = (android.widget.ImageView) bindings[10];
        this.ivSpeedLeft = (android.widget.ImageView) bindings[11];
        this.ivSpeedRight = (android.widget.ImageView) bindings[12];
        this.ivSpeedIcon = (android.widget.ImageView) bindings[13];
        this.btnSpeed = (android.widget.TextView) bindings[14];
        this.loadingView = (com.opensource.svgaplayer.SVGAImageView) bindings[15];
        this.tvSpeedTip = (android.widget.TextView) bindings[16];
        this.llConnected = (android.widget.LinearLayout) bindings[17];
        this.tvDuration = (android.widget.TextView) bindings[18];
        this.llSpeedInfo = (android.widget.LinearLayout) bindings[19];
        this.tvDownloadSpeed = (android.widget.TextView) bindings[20];
        this.tvUploadSpeed = (android.widget.TextView) bindings[21];
        this.llDisconnected = (android.widget.LinearLayout) bindings[22];
        this.tvCountryName = (android.widget.TextView) bindings[23];
        this.llLine = (android.widget.LinearLayout) bindings[24];
        this.tvCountry = (android.widget.TextView) bindings[25];
        this.ivLocation = (android.widget.ImageView) bindings[26];
        this.rvArea = (androidx.recyclerview.widget.RecyclerView) bindings[27];
        this.banner = (com.youth.banner.Banner) bindings[28];
        // Clears the tag mapBindings read from the root, then stores this binding on the root, so
        // it can be found from that view later. Unlike the Impl classes, no invalidateAll follows,
        // since it would do nothing here.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // No state can become dirty, so this is always false, and executePendingBindings never has
        // anything to run.
        return false;
    }

    /**
     * Nothing to reset and no rebind is requested.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reached with a registered field since there are none; false means no rebind is
        // scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
