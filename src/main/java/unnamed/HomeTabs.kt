/*
 * Holds the home screen's tabs and keeps the ViewPager2 pages and the tab buttons in step.
 * HomePagerAdapter serves the given fragments by position. TabPageCallback, once registered on the
 * pager, updates the buttons' selected state whenever a page is selected.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/** One home tab: its page, its title and the button that selects it. */
data class HomeTab(val fragment: Fragment, val title: String, val button: View)

/** Pages of the home screen, in tab order. */
class HomePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}

/** Marks the button of the shown page as selected and the others as not. */
class TabPageCallback(
    private val tabs: List<HomeTab>,
    private val fragment: Fragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The buttons belong to the fragment's view, so selection events that arrive while it has
        // no view are ignored.
        if (fragment.view == null) return
        // With three tabs and position 1, only the second button ends up selected.
        tabs.forEachIndexed { index, tab -> tab.button.isSelected = index == position }
    }
}
