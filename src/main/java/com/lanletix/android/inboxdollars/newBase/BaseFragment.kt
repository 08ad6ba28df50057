/*
 * Base fragment that inflates a data-binding layout and drives a loading dialog and rendering from
 * its view model's state flow. initialize creates the dialog and starts collecting viewState, and
 * handleState routes each state. Loading shows the dialog and Idle hides it. Error hides it, logs
 * and toasts the message, then renders. Every other state hides the dialog and is rendered.
 * Subclasses supply viewModel, render and setupViews.
 */
package com.lanletix.android.inboxdollars.newBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import timber.log.Timber
import unnamed.showToast

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel>(private val layoutId: Int) :
	unnamed.BaseFragment() {
	
	lateinit var binder: T
	/** The name some screens use for binder. */
	val binding: T get() = binder
	lateinit var loader: LoadingDialog
	
	// Called by unnamed.BaseFragment.onViewCreated, right after initialize.
	abstract override fun setupViews()
	
	abstract val viewModel: VM
	
	/** Data binding variable the view model is bound to; 0 binds none. */
	open fun getBindingVariable(): Int = 0
	
	abstract fun render(state: ViewState)
	
	override fun initialize() {
		// When activity is null, loader stays unassigned, and any later show or hide throws
		// UninitializedPropertyAccessException.
		activity?.let { loader = LoadingDialog.create(it) }
		
		// Collection runs only while the fragment is at least STARTED; the StateFlow then delivers
		// its latest value on restart.
		lifecycleScope.launchWhenStarted {
			viewModel.viewState.collect { handleState(it) }
		}
	}
	
	override fun configure() {
	
	}
	
	private fun handleState(state: ViewState) {
		when (state) {
			is ViewState.Error -> {
				// showError already dismisses the loader, so render here only adds any
				// screen-specific error display.
				showError(state.message)
				render(state)
			}
			
			is ViewState.Idle -> hideLoader()
			
			is ViewState.Loading -> showLoader()
			
			else -> {
				hideLoader()
				render(state)
			}
		}
	}
	
	open fun hideLoader() {
		loader.dismiss()
	}
	
	open fun showLoader() {
		loader.show()
	}
	
	open fun showError(errorModel: String?) {
		hideLoader()
		Timber.e(errorModel)
		errorModel?.let { showToast(requireContext(), it) }
	}
	
	override fun layoutResId(): Int {
		return layoutId
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// attachToRoot is false because the fragment framework attaches the returned root view
		// itself.
		binder = DataBindingUtil.inflate(inflater, layoutId, container, false)
		return binder.root
	}
}
