/*
 * onScrolled compares the scroll direction with the voice record container's visibility and starts
 * at most one slide animation at a time, using the shared Ref.BooleanRef as a busy flag.
 * Visibility changes only in each animation's completion callback.
 */
package com.base.a239_alexanew.presentation.translate

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

import unnamed.slideIn
import unnamed.slideOut

// Hides the voice record panel while scrolling down and brings it back when scrolling up.
class TranslateScrollListener(
    val fragment: TranslateFragment,
    val animating: Ref.BooleanRef
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // While the fragment sets scrollLocked, scrolling leaves the panel untouched.
        if (fragment.scrollLocked) return
        when {
            dy > 0 && fragment.binding.voiceRecordContainer.visibility == View.VISIBLE -> {
                // A scroll during a running animation, even in the opposite direction, is ignored
                // until the callback clears the flag.
                if (!animating.element) {
                    animating.element = true
                    fragment.binding.voiceRecordContainer.slideOut {
                        animating.element = false
                        // Until this runs, the container still reads VISIBLE, so further downward
                        // scrolls reach this branch but stop at the flag; dy == 0 matches neither
                        // branch.
                        fragment.binding.voiceRecordContainer.visibility = View.GONE
                    }
                }
            }

            dy < 0 && fragment.binding.voiceRecordContainer.visibility != View.VISIBLE -> {
                if (!animating.element) {
                    animating.element = true
                    fragment.binding.voiceRecordContainer.slideIn {
                        animating.element = false
                        fragment.binding.voiceRecordContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
