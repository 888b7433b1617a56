package unnamed

import com.domain.models.Setup
import kotlinx.coroutines.flow.Flow

/** The bundled setup guides. */
interface SetupRepository {
    /** Every setup guide, in catalogue order. */
    fun getAll(): Flow<List<Setup>>
}
