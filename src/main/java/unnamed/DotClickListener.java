/*
 * Click handler for one dot of a dots indicator. It moves the indicator's pager to that dot's
 * position with smooth scrolling, but only when dots are clickable and the position is below the
 * pager's item count.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class DotClickListener implements View.OnClickListener {
    public final DotsIndicator indicator;
    public final int position;

    public DotClickListener(DotsIndicator dotsIndicator, int position) {
        this.indicator = dotsIndicator;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DotsIndicator dotsIndicator = this.indicator;
        if (dotsIndicator.getDotsClickable()) {
            BaseDotsIndicator.Pager pager = dotsIndicator.getPager();
            BaseDotsIndicator.Pager wrapper = pager;
            // With no pager attached the count is 0, so no position passes the check below and the
            // click is ignored.
            int count = wrapper != null ? wrapper.getCount() : 0;
            int target = this.position;
            if (target < count) {
                BaseDotsIndicator.Pager pager2 = dotsIndicator.getPager();
                if (pager2 != null) {
                    pager2.setCurrentItem(target, true);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
