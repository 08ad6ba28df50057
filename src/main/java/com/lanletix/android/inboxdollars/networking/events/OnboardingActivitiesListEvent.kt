package com.lanletix.android.inboxdollars.networking.events

import com.teltelin.mypointsmobile.pojo.OnboardingActivitiesList

/**
 * The list type comes from the com.teltelin.mypointsmobile.pojo package and is non-null.
 */
data class OnboardingActivitiesListEvent(
    val list: OnboardingActivitiesList
)
