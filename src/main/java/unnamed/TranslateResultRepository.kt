package unnamed

import com.domain.models.TranslateResult
import kotlinx.coroutines.flow.Flow

/** Translation of phrases by the translate endpoint. */
interface TranslateResultRepository {
    /**
     * One item: [sourceText] (in [sourceCode]) translated into [targetCode], or null when the
     * request or its parsing fails.
     */
    fun translateText(sourceCode: String, targetCode: String, sourceText: String): Flow<TranslateResult?>
}
