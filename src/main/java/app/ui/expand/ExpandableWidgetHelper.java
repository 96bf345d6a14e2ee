/*
 * Tracks an expandable widget's expanded flag and component id hint and carries both through a
 * Bundle. saveState writes them under fixed keys, and restoreState reads them back with defaults
 * of false and 0. When a restore finds the widget expanded, the helper tells an enclosing
 * CoordinatorLayout that the view changed.
 */
package app.ui.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandableWidgetHelper {
    private final View view;
    private int expandedComponentIdHint;
    private boolean expanded;

    public ExpandableWidgetHelper(ExpandableWidget expandableWidget) {
        this.expandedComponentIdHint = 0;
        this.expanded = false;
        // The widget must itself be a View, or this cast throws ClassCastException.
        this.view = (View)expandableWidget;
    }

    public int getExpandedComponentIdHint() {
        return this.expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return this.expanded;
    }


    public void restoreState(Bundle bundle) {
        this.expanded = bundle.getBoolean("expanded", false);
        this.expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            this.notifyCoordinatorOfChange();
        }

    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", this.expanded);
        bundle.putInt("expandedComponentIdHint", this.expandedComponentIdHint);
        return bundle;
    }

    private void notifyCoordinatorOfChange() {
        ViewParent parent = this.view.getParent();
        // Any other parent, or none at all, skips the notification.
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout)parent).dispatchDependentViewsChanged(this.view);
        }
    }

    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
