/*
 * A bottom-sheet dialog base that leaves binding inflation and view setup to subclasses.
 * onCreateView inflates through inflateBinding, registers the binding with a holder tied to the
 * view lifecycle and returns its root. onViewCreated then calls initView, so the binding is ready
 * there.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.a239_alexanew.presentation.base.ViewBindingHolderImpl
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom-sheet dialogs (a dialog destination of the navigation graph): the
 * subclass inflates its binding in [inflateBinding] and sets up its views in [initView]. The
 * binding lives with the view; [hostContext] is kept from onAttach to onDetach.
 */
abstract class BaseFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    private val bindingHolder = ViewBindingHolderImpl<VB>()

    /** The attached host context; null before onAttach and after onDetach. */
    var hostContext: Context? = null
        private set

    /** Same as [hostContext]. */
    val mContext: Context?
        get() = hostContext

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    /** The binding; throws outside the view lifecycle. */
    @Suppress("UNCHECKED_CAST")
    fun binding(): VB = bindingHolder.withBinding(null) as VB

    val binding: VB
        get() = binding()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    override fun onDetach() {
        // Cleared before super.onDetach, so hostContext is already null while the fragment
        // detaches.
        hostContext = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingHolder.bind(inflateBinding(inflater), viewLifecycleOwner.lifecycle, this::class.simpleName)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
