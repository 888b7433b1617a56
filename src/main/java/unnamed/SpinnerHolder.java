/*
 * Gives SelectionListener a public field through which to read a popup's drop-down list.
 */
package unnamed;

/**
 * A drop-down popup as {@link SelectionListener} sees it: the list it shows, null while the popup
 * has not built one (appcompat's ListPopupWindow keeps its list package-private).
 */
public class SpinnerHolder {
    public DropDownList popupWindow;
}
