/*
 * Kotlin extensions the screens share: debounced click setters, visibility changes and slide
 * animations, navigation shortcuts, link, store and clipboard helpers, asset reading, and small
 * factories for Koin modules and state flows. Most names are aliases that forward to a single
 * body, so a change of behaviour belongs in that body and reaches every alias. The file is merged
 * with others into one JVM class, ViewExtensions, so Java callers see these as static methods of
 * that class.
 */
@file:JvmName("ViewExtensions")
@file:JvmMultifileClass

package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.module.Module

/** Clicks closer together than this are dropped, so a double tap runs an action once. */
const val SAFE_CLICK_INTERVAL_MS = 600L

/** Debounced click listener behind every click helper below. */
class SafeClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    /**
     * Long.MIN_VALUE marks that no click has happened yet, so the first click always runs. The
     * time is kept per listener, so each view is debounced on its own.
     */
    private var lastClickAt = Long.MIN_VALUE

    override fun onClick(v: View) {
        // elapsedRealtime is monotonic, so changing the wall clock can neither block clicks nor
        // let them through.
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 1000 and 1400 ms are 400 ms apart, under 600, so the second is
        // dropped. A third click at 1700 is measured from 1000, because dropped clicks do not
        // update the time; 700 ms have passed, so it runs.
        if (lastClickAt != Long.MIN_VALUE && now - lastClickAt < SAFE_CLICK_INTERVAL_MS) return
        lastClickAt = now
        action(v)
    }
}

/** The one debounced click body; every other click name points here. */
infix fun View.click(action: (View) -> Unit) = setOnClickListener(SafeClickListener(action))

/**
 * Each alias installs a new debounced listener, replacing any listener the view already had.
 */
infix fun View.setOnClick(action: (View) -> Unit) = click(action)
infix fun View.onClick(action: (View) -> Unit) = click(action)
infix fun View.onSingleClick(action: (View) -> Unit) = click(action)
infix fun View.setSafeClick(action: (View) -> Unit) = click(action)
infix fun View.setOnSafeClick(action: (View) -> Unit) = click(action)
infix fun View.setOnSafeClickListener(action: (View) -> Unit) = click(action)
infix fun View.setSafeOnClickListener(action: (View) -> Unit) = click(action)
infix fun View.setOnSingleClickListener(action: (View) -> Unit) = click(action)
infix fun View.setSafeClickListener(action: (View) -> Unit) = click(action)

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * show and hide are aliases. hide sets GONE, so the view also gives up its space in the layout.
 */
fun View.show() = visible()

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() = gone()

/** Slides the view down out of sight (by its height), then runs [onEnd]. */
fun View.slideOut(onEnd: () -> Unit) {
    animate().cancel()
    // The distance is the view's current height, so a view not yet laid out (height 0) does not
    // move. Visibility is left unchanged after the slide.
    animate().translationY(height.toFloat()).setDuration(200L)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The animator belongs to the view and keeps its listener, so the listener is
                // cleared before onEnd. Otherwise a later animate() on this view would run this
                // onEnd again.
                animate().setListener(null)
                onEnd()
            }
        }).start()
}

/** Makes the view visible and slides it back to its place, then runs [onEnd]. */
fun View.slideIn(onEnd: () -> Unit) {
    animate().cancel()
    // Made visible before it moves so the slide can be seen; translationY 0 puts it back at its
    // laid-out position.
    visibility = View.VISIBLE
    animate().translationY(0f).setDuration(200L)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animate().setListener(null)
                onEnd()
            }
        }).start()
}

/** The one navigation body; navigateTo points here. */
fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)

fun Fragment.navigateTo(directions: NavDirections) = navigate(directions)

/** The one back-navigation body; the other back names point here. */
fun Fragment.navigateUp(): Boolean = findNavController().navigateUp()

/**
 * Needs its own JVM name, because the extension above compiles to the same static signature and
 * the two would clash.
 */
@JvmName("navigateUpFrom")
fun navigateUp(fragment: Fragment): Boolean = fragment.navigateUp()

/**
 * Both aliases return navigateUp's result, which is false when there was nothing to go back to.
 */
fun Fragment.navigateBack(): Boolean = navigateUp()
fun Fragment.navigateToBackScreen(): Boolean = navigateUp()

/** Height of the system navigation bar in px (0 when the system defines none). */
fun Activity.getNavigationBarHeight(): Int {
    // Looked up by name among the system's dimensions. getIdentifier returns 0 when there is no
    // such resource, hence the fallback to 0.
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun Activity.navigationBarHeight(): Int = getNavigationBarHeight()

/** Opens [url] in a viewer; [onError] runs when no app can open it. */
fun Context.openLink(url: String, onError: () -> Unit) {
    try {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // A missing handler and a refused start both end in onError; any other exception still
        // propagates.
        onError()
    } catch (e: SecurityException) {
        onError()
    }
}

fun Context.openUrlOrFallback(url: String, onError: () -> Unit) = openLink(url, onError)

/** Opens the store page of [packageName]: the store app first, else its web page. */
fun Context.rateApp(packageName: String) {
    // The market: link opens a store app. If none can open it, the web page is tried, and if that
    // fails too, nothing else happens.
    openLink("market://details?id=$packageName") {
        openLink("https://play.google.com/store/apps/details?id=$packageName") {}
    }
}

/** Copies the text of this view (a TextView) to the clipboard. */
fun View.copyToClipboard() {
    // A view that is not a TextView returns without touching the clipboard.
    val text = (this as? TextView)?.text ?: return
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}

/** Reads an asset as UTF-8 text; null when it is missing or unreadable. */
fun Context.readAssetFile(fileName: String): String? = try {
    // use closes the stream even when reading throws. Only an IOException becomes null.
    assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
} catch (e: java.io.IOException) {
    null
}

/**
 * Passes false as Koin's createdAtStart, so the module's definitions are not created eagerly at
 * start unless marked so.
 */
fun module(moduleDeclaration: (Module) -> Unit): Module = org.koin.dsl.module(false, moduleDeclaration)

fun <T> mutableStateFlowOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
