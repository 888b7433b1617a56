/*
 * Shows the app-language list in a RecyclerView and reports taps. The list lives in an
 * AsyncListDiffer: a submitted list is diffed off the main thread before the rows are updated. The
 * item count and the bound rows always read the differ's current list.
 */
package unnamed

import alexapp.echodot.echoplus.tap.com.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** List of app languages; a tap on a row reports its item. */
class LanguageAdapter(
    private val onItemClick: (LanguageItem) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<LanguageItem>() {
        // Rows are matched by language code, so a changed title keeps the same row.
        override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) =
            oldItem.code == newItem.code

        // Any difference in title, name or selection rebinds the row. The code is already covered
        // by the identity check.
        override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) =
            oldItem.title == newItem.title && oldItem.name == newItem.name && oldItem.selected == newItem.selected
    })

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) =
        holder.bind(differ.currentList[position])

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Throws IllegalArgumentException when the holder is created if the layout lacks this
        // view.
        private val tvTitle: TextView = requireNotNull(itemView.findViewById(R.id.tvLanguageTitle))
        private val ivSelected: ImageView = requireNotNull(itemView.findViewById(R.id.ivLanguageSelected))

        fun bind(item: LanguageItem) {
            tvTitle.text = item.title
            itemView.isSelected = item.selected
            // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when the
            // selection changes.
            ivSelected.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            // The listener is set on every bind, so a recycled row reports the item it now shows.
            itemView.click { onItemClick(item) }
        }
    }
}
