package com.talvato.android.quinoa.lib.surveys

import com.google.gson.annotations.SerializedName

/**
 * Text object which allows for customization of the title and description text of a survey.
 */
data class SurveyTitleText(
        @SerializedName("id")
        /** Id for the survey **/
        val id: String,
        @SerializedName("title")
        /** Title text **/
        val title: String,
        @SerializedName("text")
        /** Description text **/
        val text: String,
        @SerializedName("loi_min")
        /** Minimum length of interview **/
        val loi_min: Int,
        @SerializedName("loi_max")
        /** Maximum length of interview **/
        val loi_max: Int
)
