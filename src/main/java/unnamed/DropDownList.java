/*
 * Declares the one call a drop-down list must provide, so other code can switch its selection
 * highlight without reaching into appcompat.
 */
package unnamed;

/**
 * The list of a drop-down popup; its selection highlight can be hidden while the user types and
 * shown again once an item is selected (appcompat's DropDownListView keeps this package-private).
 */
public interface DropDownList {
    void setListSelectionHidden(boolean hidden);
}
