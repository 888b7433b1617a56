/*
 * Builds the screen that sells subscription and one-time products and reports billing results as
 * toasts. initViews wires the buttons, fills the feature rows and starts two lifecycle-bound
 * collectors: one combines the billing catalogue with the selected index to feed the product list
 * and track selectedProduct, the other turns billing events into toasts. The adapter writes taps
 * back into selectedIndexFlow, which re-runs the combine and moves the selection mark.
 * inflateBinding looks up every required view by id and throws if any is missing. onStart and
 * onDestroy set the full-screen-content flag on the shared ad session.
 */
package com.base.a239_alexanew.presentation.subscription

import alexapp.echodot.echoplus.tap.com.R
import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.a239_alexanew.presentation.base.BaseActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import fxc.dev.fox_billing.manager.BillingManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivitySubscriptionBinding
import unnamed.AppServices
import unnamed.ProductAdapter
import unnamed.SubscriptionFlags
import unnamed.SubscriptionProduct
import unnamed.SubscriptionViewModel
import unnamed.copyToClipboard
import unnamed.openLink
import unnamed.provideAdManager
import unnamed.provideBillingManager
import unnamed.setSafeOnClickListener

class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding>() {

    /**
     * Resolved through Koin; nothing in this screen reads it.
     */
    private val viewModel: SubscriptionViewModel by viewModel()

    /**
     * Lazy, so the billing manager is first fetched when initViews builds the product flow.
     */
    val billingManager: BillingManager by lazy {
        AppServices.provideBillingManager()
    }

    /**
     * Set only by the list collector to the entry flagged as selected, or null when no entry is
     * flagged; the continue button buys whatever this holds at tap time.
     */
    var selectedProduct: SubscriptionProduct? = null
    /**
     * Starts at 0, so the first shown product is selected before any tap. The value is a position
     * in the final filtered list, not a product id.
     */
    val selectedIndexFlow = MutableStateFlow(0)
    override fun initViews() {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds, so the layout can
        // draw under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Every way back from this screen ends here, so the caller always receives
        // RESULT_CANCELED. A purchase does not set a result in this code.
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Routed through the dispatcher so the button runs the same callback as the system back
        // gesture.
        requireBinding(null).btnBack.setSafeOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        requireBinding(null).tvContinueDes.setSafeOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // With nothing selected (empty or filtered-out catalogue), a toast is shown instead of
        // starting a purchase.
        requireBinding(null).btnContinue.setSafeOnClickListener {
            selectedProduct?.let { product ->
                billingManager.purchase(this, product)

            } ?: run {
                Toast.makeText(this, getString(R.string.no_product_selected), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        requireBinding(null).tvPrivacy.setSafeOnClickListener {
            // The trailing block shows a generic error toast; the same pattern is repeated for the
            // terms link below.
            openLink(getString(R.string.privacy_policy_url)) {
                Toast.makeText(this, resources.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        requireBinding(null).tvTermOfUse.setSafeOnClickListener {
            openLink(getString(R.string.term_of_use_url)) {
                Toast.makeText(this, resources.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        requireBinding(null).rvProductItems.apply {
            // Reading productAdapter here triggers its lazy creation, even though it is declared
            // after this method.
            adapter = productAdapter
            isNestedScrollingEnabled = false
        }

        // Returning true consumes the long press, so no click follows it.
        requireBinding(null).tvPremiumTitle.setOnLongClickListener {
            it.copyToClipboard()
            true
        }
        // Each pair inflates one feature row. attachToRoot is false so the row gets llInfos layout
        // params and is then added explicitly; the nullable lookups skip a missing icon or title.
        listOf(
            R.drawable.ic_check_circle to R.string.remove_all_ads,
            R.drawable.ic_check_circle to R.string.unlock_all_feature
        )
            .forEach { (icon, titleRes) ->
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_iap_info, requireBinding(null).llInfos, false)
                view.findViewById<ImageView>(R.id.iv_icon)
                    ?.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, theme))
                view.findViewById<TextView>(R.id.tv_title)
                    ?.text = resources.getString(titleRes)
                requireBinding(null).llInfos.addView(view)
            }

        // The flags choose which product ids may be shown. Shown order follows
        // billingManager.products, not the order ids are added here.
        val ids = mutableListOf<String>()
        if (SubscriptionFlags.showWeek) ids.add(getString(R.string.billing_sub_week))
        if (SubscriptionFlags.showYear) ids.add(getString(R.string.billing_sub_year))
        if (SubscriptionFlags.showMonth) ids.add(getString(R.string.billing_sub_month))
        if (SubscriptionFlags.showOneTime) ids.add(getString(R.string.billing_inapp_onetime))

        val productsFlow = billingManager.products.map { products ->
            products.filter { it.id in ids }
        }

        // Re-runs when either the selection or the catalogue changes. The hideWeekly filter runs
        // before indexing, so indices match the list given to the adapter. Example: catalogue
        // [week, year, month] with hideWeekly and selected 1 gives [(year,false),(month,true)].
        val combined = combine(selectedIndexFlow, productsFlow) { selected, products ->
            val finalProducts = if (SubscriptionFlags.hideWeekly) {
                products.filter {
                    it.id != getString(R.string.billing_sub_week)
                }
            } else products
            finalProducts.mapIndexed { idx, product ->
                product to (idx == selected)
            }
        }

        // repeatOnLifecycle stops collecting below STARTED and restarts on return; the combine
        // then emits again from the latest values.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                combined.collect { items ->
                    if (items.isNotEmpty()) {
                        productAdapter.submitList(items)
                    }
                    // If the index is past the end, for example 2 with two products, no entry is
                    // flagged and selectedProduct becomes null.
                    selectedProduct = items.firstOrNull { it.second }?.first
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event arrives wrapped as a Result: success values map to one toast per
                // event type, and a failure shows a single fixed toast.
                billingManager.events.collect { state ->
                    state.onSuccess {
                        when (it) {
                            BillingManager.BillingEvent.CancelPurchase -> {
                                Toast.makeText(this@SubscriptionActivity, "CancelPurchase", Toast.LENGTH_SHORT).show()
                            }

                            BillingManager.BillingEvent.Restore -> {
                                Toast.makeText(this@SubscriptionActivity, "Restore", Toast.LENGTH_SHORT).show()
                            }

                            BillingManager.BillingEvent.Failed -> {
                                Toast.makeText(this@SubscriptionActivity, "Failed", Toast.LENGTH_SHORT).show()
                            }

                            is BillingManager.BillingEvent.PurchaseSuccess -> {
                                Toast.makeText(this@SubscriptionActivity, "PurchaseSuccess", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }.onFailure {
                        Toast.makeText(this@SubscriptionActivity, "FailureFailure", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


    /**
     * The click callback only stores the tapped index; the combine above turns it into the
     * selected flag and selectedProduct.
     */
    val productAdapter by lazy {
        ProductAdapter(this) { _, index ->
            selectedIndexFlow.value = index
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only on destroy, so the flag stays true while the activity is stopped but not
        // yet destroyed.
        AppServices.provideAdManager().session().isShowingFullScreenContent = false
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, including returns from the background.
        AppServices.provideAdManager().session().isShowingFullScreenContent = true
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySubscriptionBinding {
        // Inflated without a parent; the root is later cast to ConstraintLayout, so a different
        // root type in the layout would throw ClassCastException.
        val view = inflater.inflate(R.layout.activity_subscription, null, false)
        // Id of the view looked up last, reported when it is missing
        var id = R.id.btn_back
        // Lookups run in a fixed order and each one advances id first, so on failure id names the
        // first missing view. Some views, such as guideline_top and productContainer, are only
        // checked for presence and are not stored in the binding.
        val btnBack = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_back)
        if (btnBack != null) {
            id = R.id.btnContinue
            val btnContinue = ViewBindings.findChildViewById<TextView>(view, R.id.btnContinue)
            if (btnContinue != null) {
                id = R.id.guideline_top
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_top) != null) {
                    id = R.id.linearLayoutPolicy
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayoutPolicy) != null) {
                        id = R.id.llInfos
                        val llInfos = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llInfos)
                        if (llInfos != null) {
                            id = R.id.productContainer
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.productContainer) != null) {
                                id = R.id.rvProductItems
                                val rvProductItems =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvProductItems)
                                if (rvProductItems != null) {
                                    id = R.id.tvContinueDes
                                    val tvContinueDes =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvContinueDes)
                                    if (tvContinueDes != null) {
                                        id = R.id.tv_premium_info
                                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_premium_info) != null) {
                                            id = R.id.tv_premium_title
                                            val tvPremiumTitle =
                                                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_premium_title)
                                            if (tvPremiumTitle != null) {
                                                id = R.id.tvPrivacy
                                                val tvPrivacy =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvPrivacy)
                                                if (tvPrivacy != null) {
                                                    id = R.id.tvTermOfUse
                                                    val tvTermOfUse =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvTermOfUse)
                                                    if (tvTermOfUse != null) {
                                                        return ActivitySubscriptionBinding(
                                                            view as ConstraintLayout,
                                                            btnBack,
                                                            btnContinue,
                                                            llInfos,
                                                            rvProductItems,
                                                            tvContinueDes,
                                                            tvPremiumTitle,
                                                            tvPrivacy,
                                                            tvTermOfUse
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the message name the
        // missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
    }
}
