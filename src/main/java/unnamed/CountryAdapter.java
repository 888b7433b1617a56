/*
 * Drives a RecyclerView of header and country rows from items diffed by DiffConfig.ITEM_CALLBACK.
 * getItemViewType maps each item's class to a view type, onCreateViewHolder inflates the matching
 * layout and wraps it in a binding and holder, and the bind methods hand the current item to that
 * holder. A TRUE payload lets a country row update only its selection instead of being rebound in
 * full.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import alexapp.echodot.echoplus.tap.com.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.base.a239_alexanew.presentation.languagePicker.CountryViewHolder;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class CountryAdapter extends ListAdapter {
    public final Context context;
    public final ItemClickListener clickListener;
    public final LayoutInflater inflater;

    public CountryAdapter(Context context, ItemClickListener clickListener) {
        super(DiffConfig.ITEM_CALLBACK);
        this.context = context;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemViewType(int position) {
        // An item that is neither a HeaderItem nor a CountryItem fails here instead of getting a
        // view type, so a new item kind needs a branch both here and in onCreateViewHolder.
        AdapterItem item = (AdapterItem) getItem(position);
        boolean isHeader = item instanceof HeaderItem;
        boolean isCountry = item instanceof CountryItem;
        // 1 = header row, 2 = country row
        int viewType;
        if (isHeader) {
            viewType = 1;
        } else {
            if (!isCountry) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = 2;
        }

        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is the full bind, reached for new rows and, through the payload overload, when no
        // payload is given.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        AdapterItem item = (AdapterItem) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        viewHolder.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = this.inflater;
        ItemViewHolder result;
        if (viewType == 1) {
            // Passing attachToRoot false takes layout params from parent but leaves attaching the
            // row to the RecyclerView.
            View rootView = inflater.inflate(R.layout.item_country_header, parent, false);
            if (rootView != null) {
                TextView root = (TextView) rootView;
                // The header layout's root is itself the TextView, so the same view fills both
                // binding slots.
                HeaderBinding binding = new HeaderBinding(root, root);
                result = new HeaderViewHolder(this, binding);

                return result;
            }
            throw new NullPointerException("rootView");
        } else if (viewType == 2) {
            View rootView = inflater.inflate(R.layout.item_country, parent, false);
            // viewID is set before each lookup so that, when one returns null, it names the
            // missing view; for example, if iv_flag is absent, the error reports iv_flag's
            // resource name.
            int viewID = R.id.iv_check;
            ImageView viewCheck = (ImageView) ViewFinder.findChildViewById(R.id.iv_check, rootView);
            if (viewCheck != null) {
                viewID = R.id.iv_flag;
                ShapeableImageView viewFlag = (ShapeableImageView) ViewFinder.findChildViewById(R.id.iv_flag, rootView);
                if (viewFlag != null) {
                    viewID = R.id.tv_country_lang;
                    TextView viewLang = (TextView) ViewFinder.findChildViewById(R.id.tv_country_lang, rootView);
                    if (viewLang != null) {
                        viewID = R.id.tv_country_name;
                        TextView viewName = (TextView) ViewFinder.findChildViewById(R.id.tv_country_name, rootView);
                        if (viewName != null) {
                            MaterialCardView root = (MaterialCardView) rootView;
                            CountryBinding binding = new CountryBinding(root, viewCheck, viewFlag, viewLang, viewName);
                            result = new CountryViewHolder(this, binding);

                            return result;
                        }
                    }
                }
            }

            // Turns the numeric id into its resource name so the error message is readable.
            String id = rootView.getResources().getResourceName(viewID);
            throw new NullPointerException("Missing required view with ID: ".concat(id));
        } else {
            // getItemViewType only returns 1 or 2, so this branch is reached only if the two
            // methods disagree.
            String message = "Unknown view type: " + viewType;

            IllegalStateException exception = new IllegalStateException(message.toString());
            throw exception;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads the base class falls through to the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
        } else if (Intrinsics.areEqual(payloads.get(0), Boolean.TRUE)) {
            // A TRUE payload only refreshes the selection state of a country row
            AdapterItem item = (AdapterItem) getItem(position);
            // Only the first payload is checked, so a non-empty list whose first entry is not TRUE
            // leaves the row unchanged; header rows also ignore TRUE because they are not
            // CountryViewHolder instances.
            if (viewHolder instanceof CountryViewHolder) {
                if (item instanceof CountryItem) {
                    ((CountryViewHolder) viewHolder).bindSelection(((CountryItem) item).country);
                }
            }
        }
    }
}
