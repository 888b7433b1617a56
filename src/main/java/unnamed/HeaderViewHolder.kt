/*
 * Shows a header item's title in a language-picker row, reading the string through the adapter's
 * context.
 */
package unnamed

/** A section header of the language picker. */
class HeaderViewHolder(
    private val adapter: CountryAdapter,
    private val binding: HeaderBinding,
) : ItemViewHolder(binding.root) {
    override fun bind(item: AdapterItem) {
        // Any other item type throws IllegalStateException, and the item appears in the message.
        check(item is HeaderItem) {
            "${HeaderViewHolder::class.java.simpleName}::bind only accept ${HeaderItem::class.java.simpleName}, but item=$item"
        }
        binding.title.text = adapter.context.getString(item.titleRes)
    }
}
