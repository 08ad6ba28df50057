/*
 * Base for data-bound bottom sheets. The constructor's layout is inflated into binder, and a
 * loading dialog is built from the host activity. The sheet is made hideable, a downward swipe
 * dismisses it, and then initViews runs.
 */
package com.lanletix.android.inboxdollars.newBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.showFragmentToast

abstract class BaseBottomSheetFragment<T: ViewDataBinding>(val layoutId: Int): BottomSheetDialogFragment() {

    lateinit var binder: T
    lateinit var loader: LoadingDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            loader = LoadingDialog.create(it)
        }

        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.isHideable = true
        binder.root.setOnTouchListener(BottomSheetDismissDialog(this, requireContext()))

        // Runs last, so subclasses find binder already set, and loader too when an activity is
        // present.
        initViews()
    }

    abstract fun initViews()

    open fun hideLoader() {
        loader.dismiss()
    }

    open fun showLoader() {
        loader.show()
    }

    open fun showError(errorModel: String?) {
        // The loader is dismissed first; a null message only hides it and shows no toast.
        hideLoader()

        errorModel?.let {
            showFragmentToast(it)
        }
    }

}
