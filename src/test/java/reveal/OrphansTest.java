/*
 * Robolectric tests for three helpers from other packages. A CircularRevealCardView must draw onto
 * a 100×50 bitmap and report the same opacity as a plain MaterialCardView. ExpandableWidgetHelper
 * must restore its expanded flag and id hint from a Bundle and notify views that depend on it.
 * IoUtils.closeAndSuppress must handle a close that throws. Widget and FailingClose are minimal
 * fakes that these checks run against.
 */
package reveal;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.expandable.ExpandableWidget;

import java.io.Closeable;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.expand.ExpandableWidgetHelper;
import io.IoUtils;

@RunWith(RobolectricTestRunner.class)
public class OrphansTest {
    /**
     * Material views such as MaterialCardView refuse to be created without a MaterialComponents
     * (or AppCompat) theme, so the application context is wrapped in one.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    /**
     * Its own methods always report collapsed and refuse any change, so every expanded state
     * asserted below comes from the helper.
     */
    static class Widget extends View implements ExpandableWidget {
        Widget(Context c) { super(c); }
        public boolean isExpanded() { return false; }
        public boolean setExpanded(boolean expanded) { return false; }
    }

    @Test
    public void cardViewWithoutRevealHelperDrawsAndIsOpaqueAsCard() {
        CircularRevealCardView card = new CircularRevealCardView(context);
        card.layout(0, 0, 100, 50);
        card.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        // The test compares with a fresh MaterialCardView instead of a fixed boolean, so it holds
        // whatever opacity the card base class reports.
        assertEquals(new MaterialCardView(context).isOpaque(), card.isOpaque());
    }

    @Test
    public void expandableHelperRestoresSavedStateAndCollapsedDefault() {
        ExpandableWidgetHelper saved = new ExpandableWidgetHelper(new Widget(context));
        saved.setExpandedComponentIdHint(42);
        ExpandableWidgetHelper restored = new ExpandableWidgetHelper(new Widget(context));
        restored.restoreState(saved.saveState());
        assertFalse(restored.isExpanded());
        assertEquals(42, restored.getExpandedComponentIdHint());

        // An empty Bundle brings the hint back to 0 and the helper back to collapsed: missing keys
        // fall back to defaults rather than keeping the earlier 42.
        restored.restoreState(new Bundle());
        assertEquals(0, restored.getExpandedComponentIdHint());
        assertFalse(restored.isExpanded());

        // Restoring to expanded inside a CoordinatorLayout tells the views that depend on it.
        CoordinatorLayout parent = new CoordinatorLayout(context);
        Widget widget = new Widget(context);
        View dependent = new View(context);
        // A one-element array lets the anonymous Behavior below increment a counter that the test
        // reads afterwards; a local int could not be changed from inside it.
        int[] changes = {0};
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(10, 10);
        lp.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override
            public boolean layoutDependsOn(CoordinatorLayout p, View child, View dependency) {
                return dependency == widget;
            }

            @Override
            public boolean onDependentViewChanged(CoordinatorLayout p, View child, View dependency) {
                changes[0]++;
                return false;
            }
        });
        parent.addView(widget, new CoordinatorLayout.LayoutParams(10, 10));
        parent.addView(dependent, lp);
        // Measuring builds CoordinatorLayout's dependency graph from layoutDependsOn, and the
        // notification after the restore is dispatched through that graph.
        parent.measure(0, 0);
        Bundle expanded = new Bundle();
        expanded.putBoolean("expanded", true);
        expanded.putInt("expandedComponentIdHint", 7);
        ExpandableWidgetHelper helper = new ExpandableWidgetHelper(widget);
        helper.restoreState(expanded);
        assertTrue(helper.isExpanded() && helper.getExpandedComponentIdHint() == 7);
        // Exactly one onDependentViewChanged call reaches the dependent view from the single
        // restore.
        assertEquals(1, changes[0]);
    }

    static class FailingClose implements Closeable {
        boolean closed;
        /**
         * A single fixed instance, so the assertions can match it by identity, both with
         * assertSame and inside the suppressed array.
         */
        final IOException error = new IOException("close failed");

        public void close() throws IOException {
            closed = true;
            throw error;
        }
    }

    @Test
    public void closeAndSuppressAttachesCloseFailureOrThrowsIt() throws Exception {
        FailingClose resource = new FailingClose();
        RuntimeException pending = new RuntimeException("write failed");
        // With a pending exception, the close failure is added to it as suppressed rather than
        // thrown, and the resource still counts as closed.
        IoUtils.closeAndSuppress(resource, pending);
        assertTrue(resource.closed);
        assertArrayEquals(new Throwable[]{resource.error}, pending.getSuppressed());

        FailingClose alone = new FailingClose();
        // With null pending, the same IOException instance is thrown to the caller.
        assertSame(alone.error, assertThrows(IOException.class, () -> IoUtils.closeAndSuppress(alone, null)));
        assertTrue(alone.closed);
    }
}
