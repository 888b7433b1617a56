/*
 * ViewModel holding one insertion-ordered map, created empty with the ViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends ViewModel {

    public final LinkedHashMap entries;


    public LinkedMapHolder() {
        this.entries = new LinkedHashMap();
    }
}
