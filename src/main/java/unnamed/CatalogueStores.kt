/*
 * Two stores load bundled JSON assets as cold flows. Each collection reads and decodes the whole
 * file again and emits one list.
 */
package unnamed

import android.content.Context
import com.data.entities.CommandEntity
import com.data.entities.SetupEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Reads the bundled command catalogue, the asset [ASSET] (a JSON list of [CommandEntity]). */
class CommandStore {
    /** One item, the whole catalogue, read when collected (empty if the asset is missing). */
    fun entities(context: Context): Flow<List<CommandEntity>> = flow {
        // A missing asset gives null and so an empty list. JSON that does not match the entity
        // throws to the collector instead, and under the default Json this includes unknown keys.
        emit(context.readAssetFile(ASSET)?.let { Json.decodeFromString(ListSerializer(CommandEntity.serializer()), it) }.orEmpty())
    }

    companion object {
        const val ASSET = "commands.json"
    }
}

/** Reads the bundled setup guides, the asset [ASSET] (a JSON list of [SetupEntity]). */
class SetupStore {
    /** One item, every guide, read when collected (empty if the asset is missing). */
    fun entities(context: Context): Flow<List<SetupEntity>> = flow {
        // Same path as CommandStore, for the setup guides.
        emit(context.readAssetFile(ASSET)?.let { Json.decodeFromString(ListSerializer(SetupEntity.serializer()), it) }.orEmpty())
    }

    companion object {
        const val ASSET = "setups.json"
    }
}
