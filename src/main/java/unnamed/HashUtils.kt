/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters, logging any exception
 * and returning an empty string in that case.
 */
package unnamed

import java.math.BigInteger
import java.security.MessageDigest
import timber.log.Timber

object HashUtils {
    @JvmStatic
    fun createHash(input: String): String {

        Timber.i("Utility", "createHashFromString()")

        var hashString = ""

        try {
            val md5Digest = MessageDigest.getInstance("MD5")
            md5Digest.update(input.toByteArray())

            val digestBytes = md5Digest.digest()

            /* convert to BigInteger and then a string */
            val bigInt = BigInteger(1, digestBytes)
            // toString(16) drops leading zeros, so a digest starting with byte 0x00 gives at most
            // 30 digits; the loop below pads it back to 32.
            hashString = bigInt.toString(16)

            /* now insure a length of 32 */
            while (hashString.length < 32) {
                hashString = "0$hashString"
            }

        } catch (ex: Exception) {
            Timber.e("Utility","Creating Hash String failed - " + ex.message)
        }
        return hashString
    }

}
