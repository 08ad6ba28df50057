package com.lanletix.android.inboxdollars.newBase

sealed class ViewState {
	
	object Empty : ViewState()
	
	object Idle : ViewState()
	
	object Loading : ViewState()
	
	data class Error(val error: String?) : ViewState()
	
	/**
	 * Abstract, so each screen defines its own result type, which render receives.
	 */
	abstract class Success<out T : Any?>(val result: T) : ViewState()
	
	object Dismissed : ViewState()
	
	object Refreshing : ViewState()
}
