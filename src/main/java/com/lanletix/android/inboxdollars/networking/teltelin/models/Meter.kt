/*
 * Gson-mapped pair of integer values read from the goal and bonus keys.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class Meter(
    @field:SerializedName("goal")
    val goal : Int,
    @field:SerializedName("bonus")
    val bonus : Int
)
