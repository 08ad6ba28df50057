/*
 * Base activity for screens backed by a view model. onCreate binds the layout, builds the loading
 * dialog, runs setupViews and starts collecting viewModel.viewState. Each state returns through
 * BusinessStateCollector and dispatchState to handleState. Loading and Idle toggle the loader,
 * Error hides it and shows a toast, and any other state hides it before handleOtherState.
 */
package com.lanletix.android.inboxdollars.newBase

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import timber.log.Timber
import unnamed.showToast

abstract class NewBaseActivityWithBusiness<T: ViewDataBinding, VM: BaseViewModel>(private val layoutId: Int): BaseActivity() {

    companion object {

        /**
         * Bridge for BusinessStateCollector, which cannot call the private handleState itself.
         */
        fun dispatchState(b: NewBaseActivityWithBusiness<*, *>, state: ViewState) {
            b.handleState(state)
        }

    }

    lateinit var binder: T
    /** The name some screens use for binder. */
    val binding: T get() = binder
    lateinit var loader: LoadingDialog

    abstract val viewModel: VM

    private fun handleState(state: ViewState) {
        when (state) {
            is ViewState.Loading -> {
                showLoader()
            }

            is ViewState.Idle -> {
                hideLoader()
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

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        binder = DataBindingUtil.setContentView(this, layoutId)

        // Built before setupViews and collection so that the first emitted state can already show
        // or hide it.
        loader = LoadingDialog.create(this)

        setupViews()

        // Start observing viewModel state in an appropriate CoroutineScope
        lifecycleScope.launchWhenStarted {
            // Runs only while the activity is at least started and is cancelled with its
            // lifecycle.
            viewModel.viewState.collect(BusinessStateCollector(this@NewBaseActivityWithBusiness))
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

        // A null message is still logged but shows no toast.
        errorModel?.let {
            showToast(this, it)
        }
    }

    abstract fun setupViews()
    abstract fun handleOtherState(state: ViewState)
}
