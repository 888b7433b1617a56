package unnamed

import com.base.a239_alexanew.presentation.setup.SetupAdapter

/** One setup row; [SetupAdapter] binds it. */
class SetupViewHolder(
    @JvmField val adapter: SetupAdapter,
    @JvmField val binding: SetupBinding,
) : SetupHolderBase(binding.root)
