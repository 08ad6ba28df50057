/*
 * Base activity that binds the constructor's layout with data binding in onCreate and stores it as
 * binder. It then calls the subclass's initViews, so binder is ready there.
 */
package com.lanletix.android.inboxdollars.newBase

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import timber.log.Timber

abstract class NewBaseActivity<T: ViewDataBinding>(private val layoutId: Int): BaseActivity() {

    lateinit var binder: T

    override fun getLayoutResId(): Int {
        return layoutId
    }

    open fun showError(errorModel: String?) {
        stopTracking()
        Timber.e(errorModel)
        Toast.makeText(applicationContext, errorModel, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled before the layout is inflated so vector drawables referenced from resources load
        // on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        binder = DataBindingUtil.setContentView(this, layoutId)

        initViews()
    }

    abstract fun initViews()

}
