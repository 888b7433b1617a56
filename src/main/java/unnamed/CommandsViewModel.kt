/*
 * Turns repository flows into what the tab observes: the categories become LiveData, and the
 * purchase state stays a flow.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.base.a239_alexanew.presentation.base.BaseViewModel
import com.base.a239_alexanew.presentation.commands.CommandItemCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The command categories of the commands tab and the purchase state that shapes its layout. */
class CommandsViewModel(useCases: CommandRepository) : BaseViewModel() {

    /** Every category wrapped as a list row, re-emitted whenever the repository emits. */
    val commandItems: LiveData<List<ListItem>> = flow {
        // asLiveData starts this collection when the LiveData is first observed. It cancels the
        // collection once no observer has been attached for the length of its timeout.
        useCases.getAll().collect(CommandItemCollector(this))
    }.asLiveData()

    val purchaseState: Flow<Boolean> get() = hasPurchased
}
