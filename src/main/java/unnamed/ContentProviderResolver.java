/*
 * Supplies the emoji compat config helper's content provider lookups straight from the package
 * manager.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

import java.util.List;

public class ContentProviderResolver extends DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper {

    @Override
    public final List queryIntentContentProviders(
            PackageManager packageManager,
            Intent intent, int flags) {

        // Always passes 0 as the flags, so the flags argument has no effect on the query.
        return packageManager.queryIntentContentProviders(intent, 0);
    }

    @Override
    public final ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        // Returns the provider part of the match as stored, with no check.
        return resolveInfo.providerInfo;
    }
}
