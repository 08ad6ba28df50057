/*
 * Holds the query fragments and image host used to build request paths. The constant paths are
 * composed at compile time, and the image base URL is picked from the QA flag.
 */
package unnamed

import com.teltelin.swagbucksmobile.config.Configuration

object ApiConstants {

    const val CMD_PREFIX = "/?cmd=apm-"
    const val APP_ID_PARAM_KEY = "appid"
    const val APP_VERSION_PARAM_KEY = "appversion"

    private const val APM_VERSION_NUMBER = 14
    /**
     * Appends a literal zero to the number, giving the string "140".
     */
    const val APM_VERSION_STRING = "${APM_VERSION_NUMBER}0"

    const val QUERY_SUFFIX = "&${APP_ID_PARAM_KEY}=59&${APP_VERSION_PARAM_KEY}=13"

    /**
     * Gives "/?cmd=apm-140&appid=59&appversion=13"; FULL_PATH_14 differs only in using "14".
     */
    const val FULL_PATH_140 = CMD_PREFIX + APM_VERSION_STRING + QUERY_SUFFIX
    const val FULL_PATH_14 = CMD_PREFIX + APM_VERSION_NUMBER + QUERY_SUFFIX

    private const val PROD_CONTENT_URL = "https://ucontent.prod.example"
    private const val QA_CONTENT_URL = "https://ucontent.qa.example"
    /**
     * Evaluated once when the object is first initialized, so the QA flag is read only at that
     * moment.
     */
    private val IMAGE_BASE_URL = if (Configuration.qA_MODE_ENABLED) "$QA_CONTENT_URL/pimages/" else "$PROD_CONTENT_URL/pimages/"

    fun getImageBaseUrl() = IMAGE_BASE_URL
}
