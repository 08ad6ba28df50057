/*
 * Static helpers for signing request parameters. The two sign methods join a salt, a timestamp and
 * the parameters in different orders, hash the UTF-8 bytes with SHA-1 and hex-encode the digest
 * with toHex. currentTimestampSeconds supplies the timestamp in whole seconds, and
 * generateRandomMd5 produces a random 32-character hex token.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.TimeZone;

public class RequestSigner {

    /**
     * Input order is salt, then timestamp, then params. The result is 40 lowercase hex characters
     * for the 20-byte SHA-1 digest.
     */
    public static String signSuffixed(String params, String timestamp) {
        StringBuilder buffer = new StringBuilder(SIGNING_SALT).append(timestamp).append(params);
        byte[] signedPrefixed = null;
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            crypt.reset();
            signedPrefixed = crypt.digest(buffer.toString().getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return toHex(signedPrefixed);
    }

    /**
     * Same as signSuffixed except that the order is timestamp, salt, params, so the two give
     * different signatures for the same inputs.
     */
    public static String signPrefixed(String params, String timestamp) {
        StringBuilder buffer = new StringBuilder().append(timestamp).append(SIGNING_SALT).append(params);
        byte[] signedPrefixed = null;
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            crypt.reset();
            signedPrefixed = crypt.digest(buffer.toString().getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return toHex(signedPrefixed);
    }

    public static String currentTimestampSeconds() {
        Calendar cal = Calendar.getInstance();
        // The time zone does not change getTimeInMillis, which counts milliseconds since the
        // epoch. Integer division truncates, for example 12345 ms gives "12".
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        return String.valueOf(cal.getTimeInMillis() / 1000);
    }

    public static String generateRandomMd5() {
        String hash = null;
        SecureRandom random = new SecureRandom();
        try {
            // Hashes 16 random bytes with MD5 to give a 16-byte digest; if MD5 is unavailable, the
            // method returns null.
            byte[] randomValue = new byte[16];
            random.nextBytes(randomValue);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] secretBytes = null;
            md.update(randomValue);
            secretBytes = md.digest();
            StringBuilder md5String = new StringBuilder();
            for (int i = 0; i < secretBytes.length; i++) {
                // Adding 256 forces a three-digit hex string, and substring(1) drops its leading 1
                // to leave a zero-padded pair. For example, byte 0x0a becomes 266, which is "10a",
                // then "0a".
                String tmp = Integer.toString((secretBytes[i] & 0xff) + 256, 16).substring(1);
                md5String.append(tmp);
            }
            hash = md5String.toString();
        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }
        return hash;
    }

    /**
     * Salt mixed into the hashed input by both sign methods.
     */
    public static final String SIGNING_SALT = "YOUR_SIGNING_SALT";

    public static String toHex(byte[] buf) {
        StringBuffer strbuf = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // The high nibble comes first, and masking with 0x0F removes sign-extension bits. For
            // example, byte 0xAB (-85) gives 10 here and 11 on the second pass, producing "ab".
            int halfbyte = (buf[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            // The loop runs exactly twice per byte: two_halfs is tested at 0 and then at 1, and
            // the second test fails.
            do {
                // Values 0 to 9 map to '0' to '9', and 10 to 15 map to 'a' to 'f'.
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    strbuf.append((char) ('0' + halfbyte));
                else
                    strbuf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = buf[i] & 0x0F;
            } while (two_halfs++ < 1);
        }
        return strbuf.toString();
    }
}
