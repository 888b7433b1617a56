/*
 * Supplies the onboarding pager with one IntroduceFragment per page.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.base.a239_alexanew.presentation.introduce.IntroduceFragment

/** The three onboarding pages. */
class IntroduceAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = PAGE_COUNT

    /**
     * Positions run from 0 to 2, and each is passed to newInstance to pick that page.
     */
    override fun createFragment(position: Int): Fragment = IntroduceFragment.newInstance(position)

    companion object {
        const val PAGE_COUNT = 3
    }
}
