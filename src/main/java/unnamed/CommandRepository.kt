package unnamed

import com.domain.models.Command
import kotlinx.coroutines.flow.Flow

/** The bundled command catalogue. */
interface CommandRepository {
    /** Every command category, in catalogue order. */
    fun getAll(): Flow<List<Command>>
}
