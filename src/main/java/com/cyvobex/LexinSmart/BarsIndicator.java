/*
 * A custom view that draws barCount evenly spaced filled bars in one colour. The first value bars
 * are opaque and the rest use the reduced alpha. When bottomUp is set, each bar is one step taller
 * than the one before; otherwise every bar spans the full height. Settings come from the explicit
 * constructor or from styled XML attributes. onMeasure sizes the view from the bar count and
 * width, and the setters change fields and call invalidate to redraw.
 */
package com.cyvobex.LexinSmart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BarsIndicator
extends View {
    /**
     * The field starts at 6 bars, but the XML constructor falls back to 7 when the attribute is
     * missing.
     */
    int barCount = 6;
    int value = 0;
    int color = Color.CYAN;
    float barWidth = 10.0f;
    /**
     * An alpha value from 0 to 255, used only for bars that are not lit.
     */
    int alpha = 80;
    boolean bottomUp = true;
    private Paint inactivePaint;
    private Paint activePaint;
    private RectF bounds;

    public BarsIndicator(Context context, int barsCount, float width, int color, int value, boolean bottomUp, int alpha) {
        super(context);
        this.barCount = barsCount;
        this.barWidth = width;
        this.color = color;
        this.value = value;
        this.bottomUp = bottomUp;
        this.alpha = alpha;
        this.initPaints();
    }

    public BarsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BarsIndicator, 0, 0);
        try {
            this.barCount = a.getInt(R.styleable.BarsIndicator_barsCount, 7);
            this.value = a.getInt(R.styleable.BarsIndicator_barsValue, 0);
            this.color = a.getColor(R.styleable.BarsIndicator_barsColor, Color.CYAN);
            this.barWidth = a.getDimension(R.styleable.BarsIndicator_barWidth, 10.0f);
            this.alpha = a.getInt(R.styleable.BarsIndicator_alphaEmptyBars, 80);
            // The isTilted attribute sets bottomUp.
            this.bottomUp = a.getBoolean(R.styleable.BarsIndicator_isTilted, true);
        }
        finally {
            a.recycle();
        }
        this.initPaints();
    }

    private void initPaints() {
        this.inactivePaint = new Paint();
        this.inactivePaint.setColor(this.color);
        this.inactivePaint.setAntiAlias(true);
        this.inactivePaint.setStyle(Paint.Style.FILL);
        // Only the inactive paint gets the reduced alpha. The active paint keeps the colour's own
        // alpha.
        this.inactivePaint.setAlpha(this.alpha);
        this.activePaint = new Paint();
        this.activePaint.setColor(this.color);
        this.activePaint.setAntiAlias(true);
        this.activePaint.setStyle(Paint.Style.FILL);
        this.bounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gap is a third of a bar width, so each bar takes 4/3 of barWidth. onMeasure's 1.333
        // factor matches this.
        float gap = this.barWidth / 3.0f;
        float interval = this.barWidth + gap;
        int width = this.getPaddingLeft() + this.getPaddingRight() + Math.round(this.barCount * interval);
        // The drawing area comes from the bar settings, not from the view's laid-out size. Height
        // is 0.7 of the width. With 6 bars of width 10 and no padding, width is round(80)=80,
        // height is round(56)=56 and avHeight is about 9.33.
        int height = this.getPaddingTop() + this.getPaddingBottom() + Math.round(width * 0.7f);
        // Bounds start at 0,0, so padding enlarges the area but does not shift the bars.
        this.bounds.set(0.0f, 0.0f, width, height);
        float avHeight = this.bounds.height() / this.barCount;
        float left = 0.0f;
        if (this.bottomUp) {
                // each bar is one step taller than the previous one
                for (int i = 0; i < this.barCount; ++i) {
                    left = this.bounds.left + i * interval;
                    // Bar i rises (i+1) steps from the bottom, so the last bar reaches the top of
                    // the bounds.
                    float top = this.bounds.bottom - (i + 1) * avHeight;
                    // Bars with index below value are lit. A value of 0 lights none, and a value
                    // of barCount or more lights all.
                    if (i <= this.value - 1) {
                        canvas.drawRect(left, top, left + this.barWidth, this.bounds.bottom, this.activePaint);
                        continue;
                    }
                    canvas.drawRect(left, top, left + this.barWidth, this.bounds.bottom, this.inactivePaint);
                }
        } else {
            for (int i = 0; i < this.barCount; ++i) {
                left = this.bounds.left + i * interval;
                if (i <= this.value - 1) {
                    canvas.drawRect(left, this.bounds.top, left + this.barWidth, this.bounds.bottom, this.activePaint);
                    continue;
                }
                canvas.drawRect(left, this.bounds.top, left + this.barWidth, this.bounds.bottom, this.inactivePaint);
            }
        }
    }

    @Override
    public int getBaseline() {
        float averageHeightMultiplier = 0.7f;
        // Same formula as the minimum height in onMeasure.
        return this.getPaddingBottom() + this.getPaddingTop() + Math.round(this.barCount * this.barWidth * 1.333f * averageHeightMultiplier);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float averageHeightMultiplier = 0.7f;
        // 1.333 is close to the 4/3 interval in onDraw, so rounding may differ from the drawn
        // width by a pixel.
        float interval = 1.333f * this.barWidth;
        int minWidth = this.getPaddingRight() + this.getPaddingLeft() + Math.round(this.barCount * interval);
        int minHeight = this.getPaddingBottom() + this.getPaddingTop() + Math.round(this.barCount * this.barWidth * 1.333f * averageHeightMultiplier);
        int measurableWidth = minWidth;
        int measurableHeight = minHeight;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // UNSPECIFIED keeps the computed minimum.
        if (widthMode == MeasureSpec.EXACTLY) {
            measurableWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // AT_MOST takes the smaller of the needed size and the allowed size. UNSPECIFIED keeps
            // the minimum.
            measurableWidth = Math.min(minWidth, widthSize);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measurableHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measurableHeight = Math.min(minHeight, heightSize);
        }
        this.setMeasuredDimension(measurableWidth, measurableHeight);
    }

    public void setmBarsCount(Integer barsCount) {
        this.barCount = barsCount;
        this.invalidate();
    }

    public void setValue(Integer value) {
        // The value is not clamped; onDraw handles values below 0 or above barCount.
        this.value = value;
        this.invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        // setColor also sets the colour's alpha, so the inactive alpha has to be applied again
        // afterwards.
        this.inactivePaint.setColor(this.color);
        this.activePaint.setColor(this.color);
        this.inactivePaint.setAlpha(this.alpha);
        this.invalidate();
    }
}
