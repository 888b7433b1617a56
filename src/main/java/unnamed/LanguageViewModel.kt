/*
 * Supplies a fixed list of app languages and a state flow that holds it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One app language: [title] as shown in the list, [code] its language tag, [name] in English. */
class LanguageItem(
    val title: String,
    val code: String,
    val name: String,
    var selected: Boolean,
)

class LanguageViewModel : ViewModel() {
    /** The languages the app offers; the screen marks the chosen one on these shared items. */
    val languages: List<LanguageItem> = listOf(
        LanguageItem("English", "en", "English", false),
        LanguageItem("Español", "es", "Spanish", false),
        LanguageItem("Français", "fr", "French", false),
    )

    /**
     * The flow starts from the same list object held in languages. Selection changes made on those
     * items therefore show through the flow's value too. A StateFlow only emits when its value
     * changes by equality.
     */
    val languagesStateFlow: StateFlow<List<LanguageItem>> = MutableStateFlow(languages)
}
