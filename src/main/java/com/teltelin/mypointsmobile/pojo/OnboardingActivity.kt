/*
 * Serializable onboarding task: display text, optional link, icon drawable, reward, completion
 * flag and the Action it runs.
 */
package com.teltelin.mypointsmobile.pojo

import androidx.annotation.DrawableRes
import java.io.Serializable

data class OnboardingActivity(
    val title: String,
    val description: String,
    val link: String?,
    val reward: String,
    val isCompleted: Boolean,
    @DrawableRes val iconResId: Int,
    val action: Action,
    val type: String
) : Serializable
