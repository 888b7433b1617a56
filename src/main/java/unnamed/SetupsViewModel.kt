/*
 * Exposes every setup guide from the repository as LiveData that collects the flow only while
 * observed.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.base.a239_alexanew.presentation.base.BaseViewModel
import com.domain.models.Setup

/** The setup guides of the setup tab. */
class SetupsViewModel(useCases: SetupRepository) : BaseViewModel() {
    val setupList: LiveData<List<Setup>> = useCases.getAll().asLiveData()
}
