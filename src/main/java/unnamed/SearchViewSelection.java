/*
 * Lets callers fill a SearchView's query from a suggestion row by reading the cursor of the
 * suggestions adapter.
 */
package unnamed;

import android.database.Cursor;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Selecting a suggestion of a {@link SearchView} through its public API (SearchView's own
 * onItemSelected is package-private).
 */
public final class SearchViewSelection {
    private SearchViewSelection() {
    }

    /**
     * Puts the text of the suggestion at position into the query, without submitting it. The query
     * stays as it is when there is no suggestion at that position.
     */
    public static boolean onItemSelected(SearchView searchView, int position) {
        CursorAdapter adapter = searchView.getSuggestionsAdapter();
        Cursor cursor = adapter == null ? null : adapter.getCursor();
        // moveToPosition returns false for a position outside the cursor, so a stale or negative
        // index leaves the query untouched.
        if (cursor != null && cursor.moveToPosition(position)) {
            CharSequence text = adapter.convertToString(cursor);
            if (text != null) {
                searchView.setQuery(text, false);
            }
        }
        // True even when nothing was set, reporting the selection as handled.
        return true;
    }
}
