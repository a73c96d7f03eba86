/*
 * Pull-to-refresh header for SpringView with a flipping arrow and a refresh spinner, which also
 * shows how long ago the last refresh started. onStartAnim records the refresh start time and
 * switches to the spinner. At the start of each later drag, onPreDrag turns the time since then
 * into minutes and shows it as just now, minutes, hours or days. getView must run first, because
 * every callback uses the views it finds.
 */
package com.obneria.amanvpn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obneria.amanvpn.R;
import com.liaoinstan.springview.container.BaseHeader;
import com.liaoinstan.springview.widget.SpringView;

public class TimeProgressHeader extends BaseHeader {

    private Context context;

    private ProgressBar progressBar;
    private ImageView arrowView;
    private TextView tipText;
    private TextView timeText;

    private RotateAnimation flipUpAnim;
    private RotateAnimation flipDownAnim;

    private int progressDrawableRes;
    private int arrowRes;

    /**
     * Millisecond time of the last refresh start, or 0 until the first drag or refresh.
     */
    private long startTime;

    public TimeProgressHeader(Context context) {
        this(context, R.drawable.base_progress, R.drawable.arrow_down_float);
    }

    public TimeProgressHeader(Context context, int progressDrawableRes, int arrowRes) {
        setType(SpringView.Type.FOLLOW);
        setMovePara(2.0f);
        this.context = context;
        this.progressDrawableRes = progressDrawableRes;
        this.arrowRes = arrowRes;

        // Both turns pivot on the arrow's centre over 180 ms, and setFillAfter holds the end angle
        // until the opposite flip or clearAnimation.
        flipUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnim.setDuration(180);
        flipUpAnim.setFillAfter(true);
        flipDownAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnim.setDuration(180);
        flipDownAnim.setFillAfter(true);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.layout_time_arrow_progress_header, viewGroup, false);
        tipText = view.findViewById(R.id.tipText);
        timeText = view.findViewById(R.id.timeText);
        arrowView = view.findViewById(R.id.arrowView);
        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, progressDrawableRes));
        arrowView.setImageResource(arrowRes);
        return view;
    }

    @Override
    public void onStartAnim() {
        // the refresh start, from which the next pull shows the elapsed time
        startTime = System.currentTimeMillis();
        tipText.setText(context.getResources().getString(R.string.base_refreshing));
        arrowView.setVisibility(View.INVISIBLE);
        // Clears any held flip so the arrow is unrotated when onFinishAnim shows it again.
        arrowView.clearAnimation();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreDrag(View rootView) {
        // A drag before any refresh only sets the baseline and leaves timeText as laid out.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        } else {
            long time = System.currentTimeMillis();
            // Whole minutes, truncated. Example: 150 minutes give 2 hours via 150 / 60, and 3000
            // minutes give 2 days via 3000 / 60 / 24. 59 seconds give 0 and the just-now text. A
            // negative difference, as after the clock moves back, matches no branch and keeps the
            // old text.
            int t = (int) ((time - startTime) / 1000 / 60);
            if (t >= 1 && t < 60) {
                timeText.setText(String.format("%d%s", t, context.getResources().getString(R.string.base_minute)));
            } else if (t >= 60 && t < 60 * 24) {
                int hour = t / 60;
                timeText.setText(String.format("%d%s", hour, context.getResources().getString(R.string.base_hour)));
            } else if (t >= 60 * 24) {
                int day = t / 60 / 24;
                timeText.setText(String.format("%d%s", day, context.getResources().getString(R.string.base_day)));
            } else if (t == 0) {
                timeText.setText(context.getResources().getString(R.string.base_just_now));
            }
        }

    }

    @Override
    public void onDropAnim(View rootView, int headerHeight) {
    }

    @Override
    public void onLimitDes(View rootView, boolean willRefresh) {
        if (!willRefresh) {
            tipText.setText(context.getResources().getString(R.string.base_drop_down_refresh));
            // Flips only while the arrow is visible, which excludes the refresh period.
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowView.startAnimation(flipDownAnim);
            }
        } else {
            tipText.setText(context.getResources().getString(R.string.base_release_immediate_refresh));
            if (arrowView.getVisibility() == View.VISIBLE) {
                arrowView.startAnimation(flipUpAnim);
            }
        }
    }

    @Override
    public void onFinishAnim() {
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
