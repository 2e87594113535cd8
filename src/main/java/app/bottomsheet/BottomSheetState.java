/*
 * Holds a view's expanded flag and expanded component ID and round-trips them through a Bundle
 * under fixed keys. Restoring an expanded state notifies the view's CoordinatorLayout parent that
 * its dependent views changed.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 保存和恢复视图的展开状态。
 */
public final class BottomSheetState {

    public final View view;

    public boolean expanded = false;

    public int expandedComponentId = 0;

    public BottomSheetState(ExpandableCheck view) {
        // The argument must also be a View, otherwise this cast throws ClassCastException.
        this.view = (View) view;
    }

    public void setExpandedComponentId(int expandedComponentId) {
        this.expandedComponentId = expandedComponentId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void restoreState(Bundle state) {
        // Missing keys fall back to false and 0, so an empty Bundle restores the collapsed default
        // with no coordinator notification.
        expanded = state.getBoolean("expanded", false);
        expandedComponentId = state.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            attachToCoordinator();
        }
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentId);
        return bundle;
    }

    public int getExpandedComponentId() {
        return expandedComponentId;
    }

    /**
     * 通知所在的CoordinatorLayout其依赖视图已变化。
     */
    public final void attachToCoordinator() {
        // Only a direct CoordinatorLayout parent is notified; any other parent, or none, makes
        // this a no-op.
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }
}
