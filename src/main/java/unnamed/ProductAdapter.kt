/*
 * Shows the paywall products as a ListAdapter of (product, selected) pairs. Selection lives in the
 * submitted pairs, not in the adapter, so a click only reports the product and its position
 * through onProductClick; the screen changes once a new list is submitted and DiffUtil rebinds
 * just the rows that differ.
 */
package unnamed

import alexapp.echodot.echoplus.tap.com.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fxc.dev.fox_billing.model.IAPProductType

/** Paywall product list: one row per product with its price; the selected row is highlighted. */
class ProductAdapter(
    private val context: Context,
    private val onProductClick: (SubscriptionProduct, Int) -> Unit
) : ListAdapter<Pair<SubscriptionProduct, Boolean>, ProductAdapter.ProductViewHolder>(Diff) {

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout missing any of these ids fail with a NullPointerException when the
         * holder is created, not at bind time.
         */
        val selected: RadioButton = view.findViewById<RadioButton>(R.id.rbProductSelected)!!
        val title: TextView = view.findViewById<TextView>(R.id.tvProductTitle)!!
        val period: TextView = view.findViewById<TextView>(R.id.tvProductPeriod)!!
        val price: TextView = view.findViewById<TextView>(R.id.tvProductPrice)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val (product, isSelected) = getItem(position)
        holder.title.text = product.title
        holder.period.text = context.getString(periodText(product))
        holder.price.text = product.formattedPrice
        holder.selected.isChecked = isSelected
        // Background and radio button are both set on every bind, since a recycled row still shows
        // the state of the product it held before.
        holder.itemView.setBackgroundResource(
            if (isSelected) R.drawable.bg_product_selected else R.drawable.bg_product_normal
        )
        holder.itemView.setOnClickListener {
            // The position is read at click time, not captured at bind, because inserts or
            // removals shift rows without rebinding them; NO_POSITION, for a row being removed,
            // drops the click.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onProductClick(getItem(index).first, index)
        }
    }

    /**
     * Checked in order: an in-app product is lifetime whatever its period; otherwise the last
     * letter decides, so P1W is a week, P1Y a year, and anything else, null or P3M, a month.
     */
    private fun periodText(product: SubscriptionProduct): Int = when {
        product.type == IAPProductType.InApp -> R.string.period_lifetime
        product.billingPeriod?.endsWith("W") == true -> R.string.period_week
        product.billingPeriod?.endsWith("Y") == true -> R.string.period_year
        else -> R.string.period_month
    }

    private object Diff : DiffUtil.ItemCallback<Pair<SubscriptionProduct, Boolean>>() {
        /**
         * Identity is the product id, so a price or selection change updates that row in place
         * instead of removing and inserting it.
         */
        override fun areItemsTheSame(
            oldItem: Pair<SubscriptionProduct, Boolean>,
            newItem: Pair<SubscriptionProduct, Boolean>
        ) = oldItem.first.id == newItem.first.id

        /**
         * Only selection and formatted price are compared; a change to title or period alone does
         * not rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: Pair<SubscriptionProduct, Boolean>,
            newItem: Pair<SubscriptionProduct, Boolean>
        ) = oldItem.second == newItem.second && oldItem.first.formattedPrice == newItem.first.formattedPrice
    }
}
