/*
 * Wraps a non-cancelable AlertDialog built by create from R.layout.view_progress. show and dismiss
 * return the same instance for chaining. The showing flag stops repeated show calls from reopening
 * it, and dismiss always clears the flag.
 */
package com.lanletix.android.inboxdollars.newBase

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.lanletix.android.inboxdollars.R

class LoadingDialog private constructor(
	var activity: Activity,
) {
	
	var dialog: AlertDialog? = null
	var showing: Boolean = false
	
	fun dismiss(): LoadingDialog {
		showing = false
		dialog?.dismiss()
		return this
	}
	
	fun show(): LoadingDialog {
		if (!showing) {
			dialog?.let { alertDialog ->
				showing = true
				try {
					// Any failure setting the transparent background is swallowed, so the dialog
					// still shows.
					alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				} catch (e: Exception) {
				}
				alertDialog.show()
			}
		}
		return this
	}
	
	companion object LoadingDialogFactory {
		fun create(activity: Activity) =
			LoadingDialog(activity).apply {
				val builder = AlertDialog.Builder(this.activity)
				builder.setView(LayoutInflater.from(this.activity).inflate(R.layout.view_progress, null))
				// Back presses and outside taps cannot close it; only dismiss does.
				builder.setCancelable(false)
				this.dialog = builder.create()
			}
	}
}
