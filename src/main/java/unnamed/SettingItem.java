/*
 * List entry wrapping one SettingModel, with equality, hash and text form all taken from that
 * model alone. The superclass receives 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.base.a239_alexanew.presentation.setting.SettingModel;

public final class SettingItem extends SettingListItem {
    public final SettingModel model;

    public SettingItem(SettingModel model) {
        super(0);
        this.model = model;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null.
        if (!(obj instanceof SettingItem)) {
            return false;
        }
        SettingItem settingItem = (SettingItem) obj;
        // Intrinsics.areEqual treats two null models as equal.
        if (!Intrinsics.areEqual(this.model, settingItem.model)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null model; a null model throws NullPointerException here, unlike in equals.
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Item(item=");
        sb.append(this.model);
        sb.append(")");
        return sb.toString();
    }
}
