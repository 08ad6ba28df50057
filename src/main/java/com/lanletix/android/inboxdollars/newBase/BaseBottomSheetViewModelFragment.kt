/*
 * Base for bottom sheets driven by a view model's state flow. The layout is inflated into binder,
 * a loading dialog is built, swipe-down dismissal is wired and initViews runs. After that, each
 * emitted ViewState is routed to the loader, an error toast or the subclass. States reach the
 * private handleState through ViewModelStateCollector and the companion's dispatchState.
 */
package com.lanletix.android.inboxdollars.newBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.showToast

abstract class BaseBottomSheetViewModelFragment<T: ViewDataBinding, VM: BaseViewModel>(val layoutId: Int): BottomSheetDialogFragment() {

    companion object {

        /**
         * Lets the separate collector class reach the private handleState, since a companion
         * object may call its class's private members.
         */
        fun dispatchState(b: BaseBottomSheetViewModelFragment<*, *>, state: ViewState) {
            b.handleState(state)
        }

    }

    lateinit var binder: T
    /** The name some sheets use for binder. */
    val binding: T get() = binder
    lateinit var loader: LoadingDialog

    abstract val viewModel: VM

    private fun handleState(state: ViewState) {
        when(state) {
            is ViewState.Idle -> {
                hideLoader()
            }

            is ViewState.Loading -> {
                showLoader()
            }

            is ViewState.Error -> {
                showError(state.message)
            }

            else -> {
                hideLoader()
                handleOtherState(state)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            loader = LoadingDialog.create(it)
        }
        binder.root.setOnTouchListener(ViewModelBottomSheetDismissDialog(this, requireContext()))
        initViews()

        // Start observing viewModel state in an appropriate CoroutineScope
        lifecycleScope.launchWhenStarted {
            // Collection pauses while the fragment is below STARTED and ends when its
            // lifecycleScope is cancelled on destroy.
            viewModel.viewState.collect(ViewModelStateCollector(this@BaseBottomSheetViewModelFragment))
        }
    }

    abstract fun initViews()
    abstract fun handleOtherState(state: ViewState)

    open fun hideLoader() {
        loader.dismiss()
    }

    open fun showLoader() {
        loader.show()
    }

    open fun showError(errorModel: String?) {
        hideLoader()

        errorModel?.let {
            // A null message shows nothing, while an empty one shows the fixed fallback text.
            if (!it.isNullOrEmpty()) showToast(requireContext(), it)
            else showToast(requireContext(),"Unknown Error.")
        }
    }

}
