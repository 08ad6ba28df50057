/*
 * Holds string and integer constants for building request URLs: command prefixes that end with an
 * appid key awaiting its value, bare query parameter names, and an app-version fragment.
 */
package unnamed

object ApiEndpoints {
    const val SIGNATURE_PARAM = "sig"

    const val ENV_CODE_4 = 4
    const val ENV_CODE_5 = 5
    const val ENV_CODE_6 = 6
    const val ENV_CODE_0 = 0

    // App version
    const val APP_VERSION_SUFFIX = "59&appversion=13"
    /**
     * Starts with & so it can be appended to an existing query, whereas APP_VERSION_SUFFIX already
     * carries this key followed by a value.
     */
    const val APP_VERSION_PARAM = "&appversion="

    // Command prefixes
    const val CMD_APM_93_PREFIX = "/?cmd=apm-93&appid="
    /**
     * Each prefix expects the app id text to be appended right after it.
     */
    const val CMD_APM_94_PREFIX = "/?cmd=apm-94&appid="
    const val CMD_APM_84_PREFIX = "/?cmd=apm-84&appid="
    const val CMD_APM_80_PREFIX = "/?cmd=apm-80&appid="
    const val CMD_APM_81_PREFIX = "/?cmd=apm-81&appid="
    const val CMD_APM_115_PREFIX = "/?cmd=apm-115&appid="
    const val CMD_APM_83_PREFIX = "/?cmd=apm-83&appid="
    const val CMD_APM_117_PREFIX = "/?cmd=apm-117&appid="
    const val CMD_APM_66_PREFIX = "/?cmd=apm-66&appid="
    const val CMD_APM_67_PREFIX = "/?cmd=apm-67&appid="
    const val CMD_APM_87_PREFIX = "/?cmd=apm-87&appid="
    const val CMD_APM_92_PREFIX = "/?cmd=apm-92&appid="
    const val CMD_APM_43_PREFIX = "/?cmd=apm-43&appid="
    const val CMD_APM_44_PREFIX = "/?cmd=apm-44&appid="
    const val CMD_APM_110_PREFIX = "/?cmd=apm-110&appid="
    const val CMD_APM_15_PREFIX = "/?cmd=apm-15&appid="
    const val CMD_APM_14_PREFIX = "/?cmd=apm-14&appid="

    /**
     * Plain names with no leading ? or &, so callers must supply separators and values.
     */
    const val MERCHANT_ID_PARAM = "merchantID"
    const val OFFER_IDS_PARAM = "offerIDs"
    const val LOYALTY_SCAN_PARAM = "loyaltyAccountScan"
    const val RECEIPT_PARAM = "receipt"
    const val BLINK_RECEIPT_ID_PARAM = "blinkReceiptID"
    const val IMAGE_COUNT_PARAM = "imageCount"
}
