/*
 * Reads remote settings and stores, in the given SharedPreferences, whether native receipts are on
 * for this user and how many offers may be selected to redeem; both keys are rewritten for every
 * value the settings flow emits.
 */
package com.lanletix.android.inboxdollars.ui.mainHome

import android.content.SharedPreferences

import com.lanletix.android.inboxdollars.newBase.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import unnamed.AccountStore
import unnamed.DispatcherProvider
import unnamed.SettingsRepository
import unnamed.ViewModelRegistry

@HiltViewModel
class MainViewModel @Inject constructor(private val repository: SettingsRepository, contextProviders: DispatcherProvider) :
    BaseViewModel(contextProviders) {
    fun loadSettings(sharedPreferences: SharedPreferences) {
        launchBlock {
            val username = ViewModelRegistry.get(AccountStore::class.java).getUserName()
            repository.fetchSettings().collect {
                val settings = it.message
                // The last character of the user name picks the receipt group
                if(username != null) {
                    // Group A is checked first, so a character in both groups gives false; a null
                    // user name skips this write, and an empty one makes last() throw.
                    if(settings.groupA?.contains(username.last()) == true) {
                        saveNativeReceipt(false, sharedPreferences)
                    } else if(settings.groupB.isNullOrEmpty()) {
                        saveNativeReceipt(false, sharedPreferences)
                    } else if(settings.groupB.contains(username.last())) {
                        saveNativeReceipt(true, sharedPreferences)
                    } else {
                        saveNativeReceipt(false, sharedPreferences)
                    }
                }

                // A missing, empty or zero redeemOffersMax falls back to 10, "25" saves 25, and a
                // non-integer makes toInt() throw.
                saveMaxOffers(if(!settings.redeemOffersMax.isNullOrEmpty() && settings.redeemOffersMax.toInt() != 0) settings.redeemOffersMax.toInt() else 10, sharedPreferences)
            }
        }
    }

    fun saveNativeReceipt(isNative: Boolean, sharedPreferences: SharedPreferences) {
        sharedPreferences.edit().putBoolean("isNativeReceipt", isNative).apply()
    }

    fun saveMaxOffers(maxOffers: Int, sharedPreferences: SharedPreferences) {
        sharedPreferences.edit().putInt("maxOfferSelectToRedeem", maxOffers).apply()
    }
}
