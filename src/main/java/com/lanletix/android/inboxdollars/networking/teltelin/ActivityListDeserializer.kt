/*
 * Turns an onboarding JSON payload into an OnboardingActivitiesList for Gson. Each string in
 * "optionsArray" names a row. Its title, description, link and award come from
 * "allAvailableOptions" under that name, or else from "onboardingOffers" under an offer key. The
 * row name with its digits removed picks the icon and the Action. A row is complete if
 * "allDoneOptions" lists it, or if it is the email row and the stored activation flag is set. Rows
 * whose title resolves empty are dropped, and "maxCount" and "status" are copied with defaults.
 */
package com.lanletix.android.inboxdollars.networking.teltelin

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.teltelin.mypointsmobile.pojo.Action
import com.teltelin.mypointsmobile.pojo.OnboardingActivitiesList
import com.teltelin.mypointsmobile.pojo.OnboardingActivity

import java.lang.reflect.Type
import java.util.Locale

import javax.inject.Inject

import unnamed.WebLinkAction
import unnamed.OfferUrlAction
import unnamed.UriLaunchAction
import unnamed.VerifyEmailAction
import unnamed.OpenUriAction
import unnamed.UriAction
import unnamed.OpenUrlAction
import unnamed.InStoreAction
import unnamed.ScanUrlAction

/**
 * Gson deserializer with an empty injectable constructor that keeps no state between calls.
 */
class ActivityListDeserializer @Inject constructor() :
    JsonDeserializer<OnboardingActivitiesList> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OnboardingActivitiesList? {
        // A null element yields a null list rather than an empty one.
        if (json == null) return null
        val nullableObject = json.asJsonObject
        nullableObject ?: return null

        val config = nullableObject
        // A missing "allDoneOptions" gives an empty list, so this source marks no row as done.
        val doneRows = config.getAsJsonArray("allDoneOptions")?.map { it.asString } ?: listOf()
        val allAvailableOptions = config.getAsJsonObject("allAvailableOptions")
        val allOfferList = config.getAsJsonObject("onboardingOffers")
        // This is null when preferences are unavailable, and the completion check below treats
        // that as not activated.
        val isActivated = InboxDollarsApplication.instance.preferences?.getBoolean("isUserActivated", false)

        // Without an "optionsArray" array the list is empty, but maxCount and status are still
        // read.
        val optionInfoList = if (config.get("optionsArray")?.isJsonArray == true) {
            config.getAsJsonArray("optionsArray").mapIndexed { index, jsonElement ->
                val option = jsonElement.asString
                // offer rows carry their offer key after the prefix, other rows are looked up by position
                var offerKey = index.toString()
                // For example, "offerRow12" gives offerKey "12", while a row named
                // "verifyEmailRow" at index 3 keeps "3".
                if(option.contains(offerRowKey))
                {
                    offerKey = option.substringAfter(offerRowKey)
                }

                // Each field prefers the row's entry in allAvailableOptions, then falls back to
                // the onboardingOffers entry under offerKey, and uses "" when neither has the key.
                // Title, desc and award follow the same pattern with their own key names.
                val androidlink =
                    if (allAvailableOptions.has(option) && allAvailableOptions.getAsJsonObject(option)
                            .has("androidLink")
                    ) allAvailableOptions.getAsJsonObject(option).get("androidLink").asString
                    else if(allOfferList.getAsJsonObject(offerKey) !=null && allOfferList.getAsJsonObject(offerKey).has("androidLink"))
                        allOfferList.getAsJsonObject(offerKey)?.get("androidLink")?.asString?:""
                    else ""
                // Slashes are stripped from both ends, so "/shop/id=5/" becomes "shop/id=5". The
                // row stores this trimmed form, and most action checks test it.
                val deepLink = androidlink.trim('/')
                val title =
                    if (allAvailableOptions.has(option) && allAvailableOptions.getAsJsonObject(option)
                            .has("h2")
                    ) allAvailableOptions.getAsJsonObject(option).get("h2").asString
                    else if(allOfferList.getAsJsonObject(offerKey) !=null && allOfferList.getAsJsonObject(offerKey).has("offerHeader"))
                        allOfferList.getAsJsonObject(offerKey)?.get("offerHeader")?.asString?:""
                    else ""
                // rows listed as done, plus email verification once the user is activated
                val isComplete = doneRows.contains(option) || (verifyEmailRowKey == option && (isActivated ?: false))
                val desc =
                    if (allAvailableOptions.has(option) && allAvailableOptions.getAsJsonObject(option)
                            .has("desc")
                    ) allAvailableOptions.getAsJsonObject(option).get("desc").asString
                    else if(allOfferList.getAsJsonObject(offerKey) !=null && allOfferList.getAsJsonObject(offerKey).has("offerSubHeader"))
                        allOfferList.getAsJsonObject(offerKey)?.get("offerSubHeader")?.asString?: ""
                    else ""
                val award =
                    if (allAvailableOptions.has(option) && allAvailableOptions.getAsJsonObject(option)
                            .has("earnSb")
                    ) {
                        val element = allAvailableOptions.getAsJsonObject(option).get("earnSb")
                        // A JSON null earnSb gives an empty award instead of failing on asString.
                        if (!element.isJsonNull) element.asString else ""
                    }
                    else if(allOfferList.getAsJsonObject(offerKey) !=null && allOfferList.getAsJsonObject(offerKey).has("awardHeader"))
                    {
                        val element = allOfferList.getAsJsonObject(offerKey)?.get("awardHeader")
                        if (element !=null && !element.isJsonNull) element.asString else ""
                    }
                    else
                        ""


                // Digits are stripped before comparing, so "offerRow12" matches offerRowKey. An
                // offer row whose link mentions "offer" gets the offers icon, and any other offer
                // row gets the receipt icon.
                val iconRes = if(option.filterNot { it.isDigit() } == offerRowKey)
                {
                    when {
                        deepLink.lowercase(Locale.getDefault()).contains("offer") -> R.drawable.ic_activity_offers
                        else -> R.drawable.ic_activity_receipt
                    }
                }
                else if(option.filterNot { it.isDigit() } == surveyRowKey)
                {
                    // Survey rows whose title mentions "profile" get the profile icon, and others
                    // get the answer icon.
                    when {
                        title.lowercase(Locale.getDefault()).contains("profile") -> R.drawable.ic_activity_profile
                        else -> R.drawable.ic_activity_answer
                    }
                }
                else
               {
                // Row names matching no known key fall through to the announcement icon.
                when (option.filterNot { it.isDigit() }) {

                    verifyEmailRowKey-> {
                        R.drawable.ic_activity_mail
                    }

                    discoverContentRowKey, encraveRowKey -> {
                        R.drawable.ic_activity_watch
                    }

                    else -> R.drawable.ic_activity_announcement
                }
                }
                val actionKey = option.filterNot { it.isDigit() }
                // Offer rows and unknown names share the else branch, where the link text decides
                // the Action.
                val action: Action = when (actionKey) {
                    discoverContentRowKey -> {
                        UriLaunchAction(deepLink)
                    }

                    encraveRowKey -> {
                        UriLaunchAction(deepLink)
                    }

                    verifyEmailRowKey -> {
                        VerifyEmailAction()
                    }
                    surveyRowKey -> {
                        OpenUrlAction(deepLink)
                    }

                    else -> {
                        when {
                            deepLink.lowercase(Locale.getDefault()).contains("https://") -> WebLinkAction(
                                deepLink,
                                title
                            )

                            deepLink.lowercase(Locale.getDefault())
                                .contains("offer/id=") -> OfferUrlAction(
                                deepLink
                            )

                            // This test uses the untrimmed androidlink, because trimming drops the
                            // leading slash. "/shop/id=5" matches here, while its deepLink
                            // "shop/id=5" would not.
                            androidlink.lowercase(Locale.getDefault())
                                .contains("/shop/id=") -> UriAction(deepLink)

                            deepLink.lowercase(Locale.getDefault())
                                .contains("shop/in-store") -> InStoreAction(
                                deepLink
                            )

                            deepLink.lowercase(Locale.getDefault())
                                .contains("games") -> OpenUriAction(deepLink)

                            deepLink.lowercase(Locale.getDefault())
                                .contains("scan") -> ScanUrlAction(deepLink)
                            else -> WebLinkAction(deepLink, title)
                        }
                    }
                }

                // Every row is built first, and rows with an empty title are filtered out
                // afterwards. Offer keys taken from indexes therefore still refer to positions in
                // the full optionsArray.
                OnboardingActivity(
                    title,
                    desc,
                    deepLink,
                    award,
                    isComplete,
                    iconRes,
                    action,
                    option
                )
            }.filter { it.title.isNotEmpty() }
        } else emptyList()

        // A missing "maxCount" gives 0, and a missing "status" gives 200.
        val maxCount = config.get("maxCount")?.asInt ?: 0
        val status = config.get("status")?.asInt ?: 200
        return OnboardingActivitiesList(status,maxCount, optionInfoList)
    }

    companion object {

        /**
         * Row names are compared with these keys after their digits are removed, so one key covers
         * numbered rows such as "takeThisSurveyRow2".
         */
        const val surveyRowKey = "takeThisSurveyRow"
        const val offerRowKey = "offerRow"
        const val verifyEmailRowKey = "verifyEmailRow"
        const val discoverContentRowKey = "discoverGreatContentRow"
        const val encraveRowKey = "encraveRow"
    }

}
