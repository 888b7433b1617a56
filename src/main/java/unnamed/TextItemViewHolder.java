/*
 * Binds a text-only settings row: it reads the string resource id held in a TextItem and shows the
 * resolved text in the row's TextView. The owning SettingAdapter supplies the context used to look
 * up the string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

public final class TextItemViewHolder extends SettingItemViewHolder {

    public final ItemBinding binding;
    public final SettingAdapter adapter;

    public TextItemViewHolder(SettingAdapter adapter, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.adapter = adapter;
        TextView root = itemBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = itemBinding;
    }

    @Override
    public void bind(SettingListItem settingListItem) {
        // Any other SettingListItem subtype, or null, fails with a message such as
        // "TextItemViewHolder::bind only accept TextItem, but item=null".
        if (!(settingListItem instanceof TextItem)) {
            String classSimpleName = TextItemViewHolder.class.getSimpleName();
            String itemSimpleName = TextItem.class.getSimpleName();
            throw new IllegalStateException((classSimpleName + "::bind only accept " + itemSimpleName + ", but item=" + settingListItem).toString());
        }
        // The resource id is resolved through the adapter's context, so it must exist in that
        // context's resources.
        binding.text.setText(adapter.context.getString(((TextItem) settingListItem).resId));
    }
}
