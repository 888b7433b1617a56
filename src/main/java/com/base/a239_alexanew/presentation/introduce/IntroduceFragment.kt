/*
 * Shows one onboarding page, choosing its image, title and subtitle from a position passed in when
 * the fragment is created. newInstance stores that position in the arguments, and initViews reads
 * it back to fill the views.
 */
package com.base.a239_alexanew.presentation.introduce

import alexapp.echodot.echoplus.tap.com.R
import android.os.Bundle
import android.view.LayoutInflater
import com.base.a239_alexanew.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentIntroduceBinding
import unnamed.IntroduceViewModel

class IntroduceFragment : BaseFragment<FragmentIntroduceBinding>() {
    companion object {
        private const val KEY_POSITION = "KEY_POSITION"

        /**
         * Keeping the position in the arguments bundle lets it survive when the system recreates
         * the fragment, which a constructor parameter would not.
         */
        fun newInstance(position: Int): IntroduceFragment {
            val fragment = IntroduceFragment()
            val args = Bundle()
            args.putInt(KEY_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: IntroduceViewModel by viewModel()
    override fun inflateBinding(inflater: LayoutInflater): FragmentIntroduceBinding {
        return FragmentIntroduceBinding.inflate(inflater)
    }


    override fun initViews() {
        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle without a position shows the
            // first page. Any position other than 0, 1 or 2 matches no branch and leaves the views
            // as inflated.
            when (it.getInt(KEY_POSITION)) {
                0 -> {
                    binding.imgOnboard.setImageResource(R.drawable.img_onboard_1)
                    binding.tvTitle.text = getString(R.string.onboard_title_1)
                    binding.tvSubTitle.text = getString(R.string.onboard_sub_title_1)
                }
                1 -> {
                    binding.imgOnboard.setImageResource(R.drawable.img_onboard_2)
                    binding.tvTitle.text = getString(R.string.onboard_title_2)
                    binding.tvSubTitle.text = getString(R.string.onboard_sub_title_2)
                }
                2 -> {
                    binding.imgOnboard.setImageResource(R.drawable.img_onboard_3)
                    binding.tvTitle.text = getString(R.string.onboard_title_3)
                    binding.tvSubTitle.text = getString(R.string.onboard_sub_title_3)
                }
            }
        }
    }
}
