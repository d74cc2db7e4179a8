/*
 * Three independent Robolectric tests of widget behaviour. A RangeSeekBar dragged by synthetic
 * touch events reports its range only when the drag ends. A CheckableImageButton is already
 * checked when its click listener runs, and a RecyclerViewAdapter keeps a toggled set of
 * positions. The seek bar is first laid out at a fixed 1000 px width, because thumbX turns a value
 * into an x coordinate from the bar's width and height, and touch feeds that coordinate straight
 * to onTouchEvent.
 */
package com.lansadex.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.android.ui.util.RecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The widget rules the screens rely on: the filter's age bar reports the range when a drag ends,
 * the chat's check buttons flip before their click listener runs, and the gallery's selection.
 */
@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarWidgetRulesTest {

    @Test
    public void draggingTheMaxThumbReportsTheRangeWhenTheDragEnds() {
        // The absolute range is 18 to 60, so it spans 42 steps, the divisor in thumbX.
        RangeSeekBar<Integer> bar = new RangeSeekBar<>(18, 60, RuntimeEnvironment.getApplication());
        // Without measure and layout the bar has zero width and no touch coordinate would map to a
        // value.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        // 10 lies below the absolute minimum and is clamped to 18, as the next assertion shows.
        bar.setSelectedMinValue(10);
        bar.setSelectedMaxValue(40);
        assertEquals(Integer.valueOf(18), bar.getSelectedMinValue());

        // The anonymous listener can only write into an effectively final local, so the values it
        // reports go into this array.
        final Integer[] stopped = new Integer[2];
        bar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override public void onRangeSeekBarValuesChanged(RangeSeekBar<?> b, Integer min, Integer max) {
            }

            @Override public void onStartTrackingTouch(RangeSeekBar<?> b, Integer min, Integer max) {
            }

            @Override public void onStopTrackingTouch(RangeSeekBar<?> b, Integer min, Integer max) {
                stopped[0] = min;
                stopped[1] = max;
            }
        });
        // For a 50 px tall bar the radius is 25, so value 40 lands at 25 + 22/42 * 950, about
        // 522.6 px.
        float maxX = thumbX(bar, 40);
        touch(bar, MotionEvent.ACTION_DOWN, maxX);
        // Dragging to the right edge passes the position of 60, which is width minus radius, so
        // the maximum clamps to 60.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth());
        // No stop report arrives while the finger is still down.
        assertEquals(null, stopped[1]);
        // Lifting the finger ends the drag, and only then does onStopTrackingTouch receive the
        // range.
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth());

        assertEquals(Integer.valueOf(18), stopped[0]);
        assertEquals(Integer.valueOf(60), stopped[1]);
        assertEquals(Integer.valueOf(60), bar.getSelectedMaxValue());
    }

    private static float thumbX(RangeSeekBar<Integer> bar, int value) {
        float radius = bar.getHeight() / 2f;
        // Assumes the bar leaves half its height as margin at each end, mapping 18 to radius and
        // 60 to width minus radius linearly.
        return radius + (value - 18) / 42f * (bar.getWidth() - 2 * radius);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Both the down time and the event time are now. The touch is centred vertically, with no
        // meta keys held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.onTouchEvent(event);
        // Hands the event back to MotionEvent's pool; it is not used after this.
        event.recycle();
    }

    @Test
    public void aClickFlipsTheCheckableButtonBeforeItsListenerRuns() {
        CheckableImageButton button = new CheckableImageButton(RuntimeEnvironment.getApplication());
        final boolean[] seen = new boolean[1];
        // Records the checked state as the listener sees it, which shows whether the flip already
        // happened.
        button.setOnClickListener(v -> seen[0] = button.isChecked());

        button.performClick();
        assertTrue(seen[0]);
        // The second click flips the button back to unchecked.
        button.performClick();
        assertFalse(button.isChecked());
    }

    @Test
    public void theAdapterKeepsWhichItemsAreSelected() {
        RecyclerViewAdapter<String, RecyclerView.ViewHolder> adapter = new RecyclerViewAdapter<String, RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Never called, since the adapter is not attached to a RecyclerView in this test.
                return null;
            }

            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override public int getItemCount() {
                return 6;
            }
        };
        adapter.toggleSelection(4);
        adapter.toggleSelection(1);
        adapter.toggleSelection(2);
        // Toggling 4 a second time deselects it, leaving positions 1 and 2.
        adapter.toggleSelection(4);

        // Last first, so MyGalleryFragment can remove the selected photos by position one by one.
        assertEquals(Arrays.asList(2, 1), adapter.getSelectedItemsPositions());
        assertEquals(2, adapter.getSelectedItemCount());
        // Clearing leaves no selected positions.
        adapter.clearSelections();
        assertEquals(0, adapter.getSelectedItemCount());
    }
}
