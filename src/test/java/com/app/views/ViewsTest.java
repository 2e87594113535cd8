/*
 * Tests shared views on a blank Robolectric activity. They cover how SquareImageView's shape
 * attribute picks the side it copies, and how the W layout managers log an adapter exception
 * instead of crashing. They also cover BottomSheetState saving and restoring an expanded sheet,
 * which notifies CoordinatorLayout dependents only when it restores as expanded.
 */
package com.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;

import app.bottomsheet.BottomSheetState;
import app.bottomsheet.ExpandableCheck;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * JUnit creates one test instance per test method, so each test gets its own fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void squareImageViewTakesTheSideItsShapeNames() {
        int width = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY);
        // Each entry is indexed by shape: shape 1 takes the width (100) for both sides, shape 2
        // takes the height (40), and index 0 is unused.
        int[] expected = {0, 100, 40};
        for (int shape = 1; shape <= 2; shape++) {
            SquareImageView view = new SquareImageView(activity, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.siv_shape, String.valueOf(shape)).build());
            assertEquals(shape, view.shape);
            view.measure(width, height);
            assertEquals(expected[shape], view.getMeasuredWidth());
            assertEquals(expected[shape], view.getMeasuredHeight());
        }
        SquareImageView plain = new SquareImageView(activity);
        // Without the attribute, shape is -1 and the view keeps the exact 40 px height it was
        // given.
        assertEquals(-1, plain.shape);
        plain.measure(width, height);
        assertEquals(40, plain.getMeasuredHeight());
    }

    @Test
    public void layoutManagersSwallowAnExceptionInLayout() {
        for (RecyclerView.LayoutManager manager : new RecyclerView.LayoutManager[]{
                new WLinearLayoutManager(activity), new WGridLayoutManager(activity, 2)}) {
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(manager);
            // FailingAdapter reports three items but throws when creating any holder, so every
            // layout pass hits the exception.
            list.setAdapter(new FailingAdapter());
            list.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
            list.layout(0, 0, 100, 100);
            // The list has no children and the test keeps running, which shows both managers
            // caught the exception instead of passing it on.
            assertEquals(0, list.getChildCount());
        }
        // Only the first log entry under this tag is checked. Its message must name the exception
        // class and its text.
        assertTrue(ShadowLog.getLogsForTag("WLinearLayoutManager").get(0).msg.contains("IllegalStateException: no rows"));
    }

    @Test
    public void bottomSheetStateSavesRestoresAndNotifiesTheCoordinator() {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        Sheet sheet = new Sheet(activity);
        View dependent = new View(activity);
        // A one-element array lets the anonymous behavior increment a count that the test then
        // reads.
        int[] changes = {0};
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        // This behavior makes the dependent view depend on the sheet, so every dependent-changed
        // notification about the sheet is counted in changes.
        params.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override
            public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
                return dependency == sheet;
            }

            @Override
            public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
                changes[0]++;
                return false;
            }
        });
        coordinator.addView(sheet, new CoordinatorLayout.LayoutParams(10, 10));
        coordinator.addView(dependent, params);
        coordinator.measure(0, 0);
        coordinator.layout(0, 0, 10, 10);

        BottomSheetState state = new BottomSheetState(sheet);
        state.expanded = true;
        state.setExpandedComponentId(7);
        // The saved bundle carries the expanded flag and component id 7.
        Bundle saved = state.saveState();

        BottomSheetState collapsed = new BottomSheetState(sheet);
        // Restoring from an empty bundle leaves the sheet collapsed and sends no notification.
        // Restoring the saved expanded state sends exactly one.
        collapsed.restoreState(new Bundle());
        assertFalse(collapsed.isExpanded());
        assertEquals(0, changes[0]);

        BottomSheetState restored = new BottomSheetState(sheet);
        restored.restoreState(saved);
        assertTrue(restored.isExpanded());
        assertEquals(7, restored.getExpandedComponentId());
        assertEquals(1, changes[0]);
    }

    /**
     * Always reports itself as expandable.
     */
    static class Sheet extends View implements ExpandableCheck {
        Sheet(Context context) {
            super(context);
        }

        @Override
        public boolean isExpandable() {
            return true;
        }
    }

    /**
     * Its row count promises three holders that onCreateViewHolder never delivers.
     */
    static class FailingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new IllegalStateException("no rows");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
