@file:JvmName("ResultKt")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * [MutableSharedFlow] as the view models build it from Java: bit 0 of [defaultsMask] takes the
 * default replay (0), bit 1 the default extra buffer (0), bit 2 the default overflow (SUSPEND).
 */
fun <T> mutableSharedFlow(
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow?,
    defaultsMask: Int,
): MutableSharedFlow<T> = MutableSharedFlow(
    replay = if (defaultsMask and 1 != 0) 0 else replay,
    extraBufferCapacity = if (defaultsMask and 2 != 0) 0 else extraBufferCapacity,
    onBufferOverflow = if (defaultsMask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
)

/** The scope of [viewModel], cancelled when it is cleared. */
fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
