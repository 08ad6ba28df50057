/*
 * The set of screen states a view model can emit; only Error and Success subclasses carry data.
 */
package com.lanletix.android.inboxdollars.newBase

abstract class ViewState {
	
	object Empty : ViewState()
	
	object Idle : ViewState()
	
	object Loading : ViewState()
	
	data class Error(val message: String?) : ViewState()
	
	abstract class Success<out T : Any?>(open val data: T) : ViewState()
	
	object Dismissed : ViewState()
	
	object Refreshing : ViewState()
}
