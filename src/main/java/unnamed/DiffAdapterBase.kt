package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Base of the app's list adapters: a [ListAdapter] diffing its items with [callback]. */
abstract class DiffAdapterBase<T : Any, VH : RecyclerView.ViewHolder>(
    callback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, VH>(callback)
