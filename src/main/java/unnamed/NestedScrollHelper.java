/*
 * Static pass-throughs that call the matching nested-scrolling method on a ViewParent and return
 * its result unchanged. Every method needs a non-null parent, and the private constructor prevents
 * instances.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollHelper {
    private NestedScrollHelper() {
    }

    public static boolean nestedFling(ViewParent viewParent, View view, float f, float f1, boolean z) {
        return viewParent.onNestedFling(view, f, f1, z);
    }

    public static boolean nestedPreFling(ViewParent viewParent, View view, float f, float f1) {
        return viewParent.onNestedPreFling(view, f, f1);
    }

    /**
     * The parent reports how much of the scroll it consumed by writing into ia.
     */
    public static void nestedPreScroll(ViewParent viewParent, View view, int i, int i1, int[] ia) {
        viewParent.onNestedPreScroll(view, i, i1, ia);
    }

    public static void nestedScroll(ViewParent viewParent, View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        viewParent.onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void nestedScrollAccepted(ViewParent viewParent, View view, View view1, int n) {
        viewParent.onNestedScrollAccepted(view, view1, n);
    }

    /**
     * The parent's answer decides whether the nested scroll goes ahead; it is returned unchanged.
     */
    public static boolean startNestedScroll(ViewParent viewParent, View view, View view1, int n) {
        return viewParent.onStartNestedScroll(view, view1, n);
    }

    public static void stopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }
}
