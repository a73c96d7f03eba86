/*
 * Pull-to-refresh header for SpringView that changes a tip text and flips an arrow as the user
 * drags, then shows a spinner while refreshing. getView inflates the layout and must run before
 * the other callbacks, which use the views it finds. onLimitDes flips the arrow up once the drag
 * passes the refresh point and back down when it falls short. onStartAnim hides the arrow and
 * shows the spinner, and onFinishAnim restores the arrow.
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

public class ArrowProgressHeader extends BaseHeader {

     /**
      * Kept to resolve strings and the progress drawable after construction.
      */
     private Context context;

     private ProgressBar progressBar;
     private ImageView arrowView;
     private TextView tipText;

     private RotateAnimation flipUpAnim;
     private RotateAnimation flipDownAnim;

     private int progressDrawableRes;
     private int arrowRes;

     public ArrowProgressHeader(Context context) {
          // Uses the default spinner and arrow drawables.
          this(context, R.drawable.base_progress, R.drawable.arrow_down_float);
     }

     public ArrowProgressHeader(Context context, int progressDrawableRes, int arrowRes) {
          setType(SpringView.Type.FOLLOW);
          setMovePara(2.0f);
          this.context = context;
          this.progressDrawableRes = progressDrawableRes;
          this.arrowRes = arrowRes;

          // Both turns pivot on the arrow's centre and last 180 ms. setFillAfter keeps the final
          // angle, so the arrow stays flipped until the opposite animation or clearAnimation
          // resets it.
          flipUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
          flipUpAnim.setDuration(180);
          flipUpAnim.setFillAfter(true);
          flipDownAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
          flipDownAnim.setDuration(180);
          flipDownAnim.setFillAfter(true);
     }

     @Override
     public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
          View view = inflater.inflate(R.layout.layout_arrow_progress_header, viewGroup, false);
          tipText = view.findViewById(R.id.tipText);
          arrowView = view.findViewById(R.id.arrowView);
          progressBar = view.findViewById(R.id.progressbar);
          progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, progressDrawableRes));
          arrowView.setImageResource(arrowRes);
          return view;
     }

     @Override
     public void onStartAnim() {
          tipText.setText(context.getResources().getString(R.string.base_refreshing));
          arrowView.setVisibility(View.INVISIBLE);
          // Drops any held flip so the arrow is unrotated when onFinishAnim makes it visible
          // again.
          arrowView.clearAnimation();
          progressBar.setVisibility(View.VISIBLE);
     }

     @Override
     public void onPreDrag(View rootView) {

     }

     @Override
     public void onDropAnim(View rootView, int headerHeight) {
     }

     @Override
     public void onLimitDes(View rootView, boolean willRefresh) {
          if (!willRefresh) {
               tipText.setText(context.getResources().getString(R.string.base_drop_down_refresh));
               // Only animates while the arrow is shown, so no flip runs during a refresh, when
               // onStartAnim has hidden it.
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
