/*
 * Image view that clips its drawing to a rounded rectangle with a separate radius per corner.
 * initAttrs reads the radii from the RoundCornerImageView attributes and onLayout records the view
 * size. onDraw builds the clipping path from both before the image itself is drawn.
 */
package com.obneria.amanvpn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obneria.amanvpn.R;

public class RadiuImageView extends AppCompatImageView {

    /**默认值，固定写死，不在布局里面定义 */
    private int defaultValue = 0;

    /**半径 */
    private int radius;

    /**四个角的半径值 */
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;

    /**控件宽高 */
    private float mViewWidth;
    private float mViewHeight;

    public RadiuImageView(Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public RadiuImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    /**
     * 获取布局文件中设置的角的半径的大小
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so drawing
        // falls back to a software layer.
        if (Build.VERSION.SDK_INT < 18) setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);

        radius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_corner_radius, defaultValue);

        topLeftRadius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_corner_radius_top_left,
                defaultValue);
        topRightRadius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_corner_radius_top_right,
                defaultValue);
        bottomRightRadius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_corner_radius_bottom_right,
                defaultValue);
        bottomLeftRadius = a.getDimensionPixelOffset(R.styleable.RoundCornerImageView_corner_radius_bottom_left,
                defaultValue);

        // A corner left at 0 takes the shared radius, so setting a corner to 0 explicitly also
        // falls back. Example: corner_radius 8px with top_left 16px gives 16 at the top left and 8
        // at the other three corners.
        if (defaultValue == topLeftRadius) topLeftRadius = radius;
        if (defaultValue == topRightRadius) topRightRadius = radius;
        if (defaultValue == bottomRightRadius) bottomRightRadius = radius;
        if (defaultValue == bottomLeftRadius) bottomLeftRadius = radius;

        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // 利用path裁剪画布的方式实现圆角
        int width = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        // Example: radii of 8 on every corner need at least 16px of width and more than 16px of
        // height. Smaller views are drawn without clipping, as is any view before its first
        // layout, when both sizes are still 0.
        int height = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        // 画布大小大于半径之和,防止画布大小为0,导致的各种异常
        if (mViewWidth >= width && mViewHeight > height) {
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(mViewWidth - topRightRadius, 0);
            // Each corner is a quadratic curve with the view corner as its control point, which
            // approximates a circular arc rather than tracing one.
            path.quadTo(mViewWidth, 0, mViewWidth, topRightRadius);

            path.lineTo(mViewWidth, mViewHeight - bottomRightRadius);
            path.quadTo(mViewWidth, mViewHeight, mViewWidth - bottomRightRadius, mViewHeight);

            path.lineTo(bottomLeftRadius, mViewHeight);
            path.quadTo(0, mViewHeight, 0, mViewHeight - bottomLeftRadius);

            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // Set before super.onDraw, so the image is drawn only inside the path.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw and updated only when layout runs.
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }
}
