/*
 * Holds one StateFlow of ViewState that starts as Idle and changes only through setState.
 * launchBlock normally sets Loading first. It then runs the block on the provider's main context,
 * where uncaught throwables become Error states. Nothing resets Loading when a block succeeds, so
 * the block must set its own final state. launchAction runs on IO without the handler and without
 * touching state.
 */
package com.lanletix.android.inboxdollars.newBase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.DefaultMessageException
import unnamed.DispatcherProvider

abstract class BaseViewModel(val contextProvider: DispatcherProvider) : ViewModel() {
	
	/**
	 * StateFlow drops a value equal to the current one, so setting Error("x") twice in a row
	 * reaches collectors once.
	 */
	private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
	
	// Named viewState: some view models keep a state of their own under the name state.
	val viewState: StateFlow<ViewState> = mutableState
	
	// Turns uncaught coroutine failures into an error state
	private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
		CoroutineExceptionHandler {
		// A null exception message yields Error(null), which BaseFragment logs but shows no toast
		// for.
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			when (exception) {
				is DefaultMessageException -> setState(ViewState.Error(exception.message))
				
				else -> setState(ViewState.Error(exception.message))
			}
		}
	}
	
	protected fun launchBlock(emitLoading: Boolean = true, block: suspend CoroutineScope.() -> Unit) {
		if (emitLoading) setState(ViewState.Loading)
		
		// The handler applies only to coroutines started here; failures in launchAction bypass it.
		viewModelScope.launch(contextProvider.mainContext + exceptionHandler) {
			block()
		}
	}
	
	/** launchBlock under the name some view models call it by. */
	protected fun launch(block: suspend CoroutineScope.() -> Unit) = launchBlock(block = block)
	
	protected fun launchAction(action: suspend () -> Unit) =
		viewModelScope.launch(Dispatchers.IO) {
			action()
		}
	
	fun setState(state: ViewState) {
		mutableState.value = state
	}
}
