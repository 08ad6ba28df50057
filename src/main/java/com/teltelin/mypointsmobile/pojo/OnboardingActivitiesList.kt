/*
 * Groups onboarding activities with a status code and a maximum count.
 */
package com.teltelin.mypointsmobile.pojo

data class OnboardingActivitiesList(
    val status: Int,
    val maxCount: Int,
    val activities: List<OnboardingActivity>
)
