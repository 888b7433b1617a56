package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.base.a239_alexanew.presentation.translate.TranslateRecentAdapter

/** One row of the recent phrases; the adapter is kept so the row reads its selection mode. */
class RecentViewHolder(
    @JvmField val adapter: TranslateRecentAdapter,
    @JvmField val binding: ItemTranslateRecentBinding
) : RecyclerView.ViewHolder(binding.root)
