/*
 * Responds to item selection in one of two ways, chosen by selectorType. Type 0 treats target as a
 * SpinnerHolder and un-hides the list selection of its popup. Any other type treats target as a
 * SearchView and passes the position on to SearchViewSelection. The target must match the type, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SelectionListener implements AdapterView.OnItemSelectedListener {

    public final int selectorType;
    public final Object target;

    public SelectionListener(Object target, int selectorType) {
        this.target = target;
        this.selectorType = selectorType;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (selectorType) {
            case 0:
                // INVALID_POSITION (-1) means no real item, so the popup is left unchanged.
                if (position != AdapterView.INVALID_POSITION) {
                    SpinnerHolder spinnerHolder = (SpinnerHolder) target;
                    DropDownList popUp = spinnerHolder.popupWindow;
                    // The holder may not have a popup yet, in which case nothing is done.
                    if (popUp != null) {
                        popUp.setListSelectionHidden(false);
                    }
                }
                break;
            default:
                SearchView searchView = (SearchView) target;
                SearchViewSelection.onItemSelected(searchView, position);
                break;
        }
    }

    /**
     * Clearing the selection needs no action for either target type.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
