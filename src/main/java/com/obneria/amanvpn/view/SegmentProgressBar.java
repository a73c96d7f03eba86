/*
 * Draws a horizontal bar split into segmentCount equal segments, filling the first progress
 * segments in the selected colour over an unselected rounded background. Segment geometry is
 * recomputed wherever the content width or count can change: in onMeasure, onSizeChanged and
 * setMax, each with the same gap and width formula. onDraw only reads contentWidth, segmentGap and
 * segmentWidth.
 */
package com.obneria.amanvpn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.obneria.amanvpn.R;

public class SegmentProgressBar extends View {

    private int unselectedColor = Color.parseColor("#c4c8cc");
    private int selectedColor = Color.parseColor("#3682f7");

    protected Paint paint = new Paint();

    /**
     * 分段之间的间距
     */
    protected float segmentGap = 0f;

    /**
     * 间隔之间的最大间距
     */
    protected float maxSegmentGap = 10f;

    /**
     * 内容的宽度
     */
    protected float contentWidth;

    /**
     * 最小高度
     */
    protected int minHeight = dp2px(10);

    /**
     * 分段的的段数
     */
    private int segmentCount = 100;

    /**
     * 选中的段数
     */
    private int progress = 0;

    /**
     * Width of one segment in pixels, derived with segmentGap so that segmentCount segments and
     * segmentCount - 1 gaps exactly fill contentWidth.
     */
    private float segmentWidth = 0f;


    public SegmentProgressBar(Context context) {
        this(context, null);
    }

    public SegmentProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed both as the default style attribute and as the default style
        // resource.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressBar, defStyle, defStyle);
        if (a != null) {
            progress = a.getInt(R.styleable.ProgressBar_sprogress, 0);
            segmentCount = a.getInt(R.styleable.ProgressBar_sseg_cnt, 100);
            unselectedColor = a.getColor(R.styleable.ProgressBar_unselectedColor, Color.parseColor("#c4c8cc"));
            selectedColor = a.getColor(R.styleable.ProgressBar_selectedColor, Color.parseColor("#3682f7"));
        }
        a.recycle();
    }

    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY keeps the given size, AT_MOST caps padding plus minHeight at the limit, and
        // UNSPECIFIED uses padding plus minHeight. Example: no padding at density 2 gives
        // minHeight 20px, so AT_MOST 50 yields 20 and AT_MOST 12 yields 12.
        if (specMode != MeasureSpec.EXACTLY) {
            int desiredSize = getPaddingTop() + getPaddingBottom() + minHeight;
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(desiredSize, specSize);
            } else {
                specSize = desiredSize;
            }
        }
        return specSize;
    }

    protected int dp2px(int dpValue) {
        // The int cast truncates, so 10dp at density 1.5 gives 15 while 3dp gives 4, from 4.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the content area lies inside the padding
        canvas.translate(getPaddingLeft(), getPaddingTop());
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // 绘制背景
        paint.setColor(unselectedColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);//防锯齿
        // The corner radius of 2 is in pixels, not dp.
        canvas.drawRoundRect(0, 0, contentWidth, contentHeight, 2, 2, paint);

        // 绘制选中的段数
        paint.setColor(selectedColor);
        // Segment i spans from i * (segmentWidth + segmentGap) to that plus segmentWidth; a
        // progress of 0 or below draws no segment.
        for (int i = 0; i < progress; i++) {
            canvas.drawRoundRect(
                    i * (segmentWidth + segmentGap),
                    0,
                    i * (segmentGap + segmentWidth) + segmentWidth,
                    contentHeight,
                    2,
                    2,
                    paint
            );
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the spec size in every mode, so the bar takes whatever width it is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // 内容的宽度
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();

        // 每个分段的宽度

        if (segmentCount > 0) {

            // The gap is one eighth of an even share, capped at maxSegmentGap pixels. Example:
            // contentWidth 400 with 100 segments gives gap 0.5 and width (400 - 99 * 0.5) / 100 =
            // 3.505. contentWidth 1000 with 10 segments gives 12.5, capped to 10, and width (1000
            // - 90) / 10 = 91.
            segmentGap = contentWidth / segmentCount / 8;

            if (segmentGap > maxSegmentGap) {

                segmentGap = maxSegmentGap;

            }

            segmentWidth = (contentWidth - (segmentCount - 1) * segmentGap) / segmentCount;

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 内容的宽度

        contentWidth = w - getPaddingRight() - getPaddingLeft();

        // 每个分段的宽度

        if (segmentCount > 0) {


            // Recomputed from the new width w; with segmentCount 0 or below the old gap and width
            // are kept, which avoids dividing by zero.
            segmentGap = contentWidth / segmentCount / 8;

            if (segmentGap > maxSegmentGap) {

                segmentGap = maxSegmentGap;

            }

            segmentWidth = (contentWidth - (segmentCount - 1) * segmentGap) / segmentCount;

        }

        invalidate();
    }


    public void setMax(int max) {
        // Recomputes from the current contentWidth. Before the first measure that width is still
        // 0, so the gap and width stay 0 until onMeasure or onSizeChanged runs.
        this.segmentCount = max;

        // 每个分段的宽度

        if (segmentCount > 0) {


            segmentGap = contentWidth / segmentCount / 8;

            if (segmentGap > maxSegmentGap) {

                segmentGap = maxSegmentGap;

            }

            segmentWidth = (contentWidth - (segmentCount - 1) * segmentGap) / segmentCount;

        }

        invalidate();
    }

    public void setProgress(int progress) {
        // Only redraws, since the segment geometry does not depend on progress.
        this.progress = progress;
        invalidate();
    }
}
