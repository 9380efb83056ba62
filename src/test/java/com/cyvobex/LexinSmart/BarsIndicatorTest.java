/*
 * Checks BarsIndicator as inflated from the word_entry layout: its attributes, its measured sizes
 * and the bars it draws. Recorder stands in for the canvas and sorts each drawRect call by the
 * paint's alpha, so a bar counts as inactive only when its alpha equals the value given to
 * Recorder. The last part builds a second view through its constructor to check bars that are not
 * bottom-up.
 */
package com.cyvobex.LexinSmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View.MeasureSpec;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarsIndicatorTest {
    private BarsIndicator bars;

    /** Records the bars drawn, split by whether the paint has the dimmed alpha of inactive bars. */
    static class Recorder extends Canvas {
        /**
         * Each array holds left, top, right and bottom of one bar, in drawing order.
         */
        final List<float[]> active = new ArrayList<>(), inactive = new ArrayList<>();
        final int inactiveAlpha;

        Recorder(int inactiveAlpha) {
            this.inactiveAlpha = inactiveAlpha;
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            (paint.getAlpha() == this.inactiveAlpha ? this.inactive : this.active).add(new float[]{left, top, right, bottom});
        }
    }

    @Before
    public void inflate() {
        this.bars = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.word_entry, null).findViewById(R.id.level);
    }

    @Test
    public void layoutAttributesReachTheView() {
        // Each value comes from the attributes set on the level view in the word_entry layout.
        assertEquals(6, this.bars.barCount);
        assertEquals(12f, this.bars.barWidth, 0f);
        assertEquals(0xFF2E7D32, this.bars.color);
        assertEquals(60, this.bars.alpha);
        assertTrue(this.bars.bottomUp);
    }

    @Test
    public void measureHonoursEachMode() {
        // The exact width is kept, and the AT_MOST bound of 40 caps the view's own height of 67,
        // as the second measure shows.
        this.bars.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST));
        assertEquals(200, this.bars.getMeasuredWidth());
        assertEquals(40, this.bars.getMeasuredHeight());
        // With no width limit and a loose height bound, the view reports its own size of 96 by 67.
        this.bars.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
        assertEquals(96, this.bars.getMeasuredWidth());
        assertEquals(67, this.bars.getMeasuredHeight());
    }

    @Test
    public void drawsTheFirstValueBarsActive() {
        this.bars.setValue(2);
        // Uses 60, the layout's alpha, so the dimmed bars land in inactive.
        Recorder canvas = new Recorder(60);
        this.bars.onDraw(canvas);
        // Value 2 makes the first 2 of the 6 bars active and leaves 4 inactive.
        assertEquals(2, canvas.active.size());
        assertEquals(4, canvas.inactive.size());
        // bottom-up: each bar is taller than the one before
        assertTrue(canvas.active.get(1)[1] < canvas.active.get(0)[1]);
        // The last bar's top is at 0, so it spans the full height.
        assertTrue(canvas.inactive.get(3)[1] == 0f);

        BarsIndicator flat = new BarsIndicator(RuntimeEnvironment.getApplication(), 5, 10f, 0xFF000000, 9, false, 80);
        // Recorder uses 80, the view's last constructor argument, so all five bars come out
        // active.
        canvas = new Recorder(80);
        flat.onDraw(canvas);
        assertEquals(5, canvas.active.size());
        // Bars that are not bottom-up all start at the top.
        for (float[] bar : canvas.active) assertEquals(0f, bar[1], 0f);
    }
}
