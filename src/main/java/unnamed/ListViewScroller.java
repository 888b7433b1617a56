/*
 * Non-instantiable static helpers that pass list scroll checks and scroll-by-pixels requests
 * straight to the given ListView.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewScroller {

    private ListViewScroller() {
    }

    public static boolean canScrollList(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }

    public static void scrollListBy(ListView listView, int pixels) {
        listView.scrollListBy(pixels);
    }
}
