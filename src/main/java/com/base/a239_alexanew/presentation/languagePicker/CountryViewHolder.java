/*
 * Binds one country row in the language picker. It attaches a click listener carrying the item to
 * the adapter and shows the country's name and language. It finds the flag drawable by a name
 * built from the country name, and shows or hides a check icon from the country's selected flag.
 * bindSelection is public and can run alone to refresh only the check mark without rebinding text
 * and flag. Any item that is not a CountryItem makes bind throw.
 */
package com.base.a239_alexanew.presentation.languagePicker;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.domain.models.Country;
import com.google.android.material.card.MaterialCardView;

import java.util.Locale;

import unnamed.AdapterItem;
import unnamed.CountryAdapter;
import unnamed.CountryBinding;
import unnamed.CountryItem;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemViewHolder;
import unnamed.ViewExtensions;

public final class CountryViewHolder extends ItemViewHolder {
    public final CountryAdapter listener;
    public final CountryBinding binding;

    public CountryViewHolder(CountryAdapter adapter, CountryBinding binding) {
        super(rootOf(binding));
        this.listener = adapter;
        this.binding = binding;
    }

    private static MaterialCardView rootOf(CountryBinding binding) {
        MaterialCardView root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void bind(AdapterItem item) {
        // Only CountryItem is accepted; anything else throws IllegalStateException naming both
        // classes and the item it got.
        if (item instanceof CountryItem) {
            CountryItem countryItem = (CountryItem) item;
            CountryBinding binding = this.binding;
            MaterialCardView root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewExtensions.setOnClick(root, new CountryItemClickListener(this.listener, countryItem));
            String name = countryItem.country.getCountryName();
            TextView countryName = binding.name;
            countryName.setText(name);
            String lang = countryItem.country.getCountryLang();
            TextView countryLang = binding.lang;
            countryLang.setText(lang);
            Resources resources = this.listener.context.getResources();
            String imageName = countryItem.country.getCountryName();
            // Locale.ROOT keeps the lower-casing independent of the device language, so resource
            // names like "turkey" don't change with locale rules.
            String lowerName = imageName.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Flag drawables are named after the country, lower-cased with underscores for spaces
            int imageId = resources.getIdentifier(lowerName.replace(" ", "_"), "drawable",
                    this.listener.context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, e.g. "United Kingdom" is
            // looked up as "united_kingdom" and only matches if such a drawable exists.
            ImageView flag = binding.flag;
            flag.setImageResource(imageId);
            // Runs after the text and flag so the check mark reflects this country, not the one
            // the reused holder showed before.
            this.bindSelection(countryItem.country);
        } else {
            throw new IllegalStateException((CountryViewHolder.class.getSimpleName() + "::bind only accept " + CountryItem.class.getSimpleName() + ", but item=" + item).toString());
        }
    }

    /**
     * Both branches are needed because holders are recycled: without the gone branch a check icon
     * from a previously selected country would stay visible.
     */
    public final void bindSelection(Country country) {
        Intrinsics.checkNotNullParameter(country, "country");
        boolean selected;
        if (country.isSelected()) {
            selected = true;
        } else {
            selected = false;
        }

        CountryBinding binding = this.binding;
        if (selected) {
            ImageView ivCheck = binding.checkIcon;
            Intrinsics.checkNotNullExpressionValue(ivCheck, "ivCheck");
            ViewExtensions.visible(ivCheck);
        } else {
            ImageView ivCheckIcon = binding.checkIcon;
            Intrinsics.checkNotNullExpressionValue(ivCheckIcon, "ivCheck");
            ViewExtensions.gone(ivCheckIcon);
        }
    }
}
