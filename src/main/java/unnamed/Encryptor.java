/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding and an HMAC-SHA256 tag, in a text form
 * of four colon-separated Base64 parts: prefix, MAC, IV and ciphertext. encrypt and decrypt derive
 * both keys from KEY_MATERIAL, while encryptWithKey derives them from SHA-256 hex digests of
 * keySource and keyHashSource. Each encrypt call stores a fresh random IV in the field iv, which
 * aesEncrypt reads through createIvSpec, so aesEncrypt needs an IV set on the same instance first.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {
    public byte[] iv;
    public static final int IV_LENGTH = 16;
    public static final String KEY_MATERIAL = "KEY_MATERIAL_PLACEHOLDER";
    public static final String RNG_ALGORITHM = "SHA1PRNG";
    public String keySource = "KEY_SOURCE_PLACEHOLDER";
    public String keyHashSource = "KEY_HASH_SOURCE_PLACEHOLDER";
    public String prefixOne = "wy";
    /**
     * Its UTF-8 bytes are both the first output part of encrypt and the leading bytes of the data
     * that encrypt's MAC covers.
     */
    public String userTag = "wf";
    public static final String DIGEST_ALGORITHM = "SHA-256";
    public static Encryptor instance;

    /**
     * Returns the 32-byte digest, or null when SHA-256 is unavailable; decrypt checks for that
     * null before using the keys.
     */
    public static byte[] sha256(byte[] passwait) {
        try {
            MessageDigest digest = MessageDigest.getInstance(DIGEST_ALGORITHM);
            digest.update(passwait);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Creates the shared instance on the first call, so every getInstance caller shares one iv
     * field.
     */
    public static Encryptor getInstance() {
        if (instance == null) {
            instance = new Encryptor();
        }
        return instance;
    }

    /**
     * Fills a new 16-byte array from a SecureRandom of the named algorithm; if that algorithm
     * cannot be obtained it prints the stack trace and returns null.
     */
    public static byte[] generateIv() {
        try {
            SecureRandom random = SecureRandom.getInstance(RNG_ALGORITHM);
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            return iv;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public AlgorithmParameterSpec createIvSpec() {
        return new IvParameterSpec(iv);
    }

    /**
     * Encrypts the UTF-8 bytes of msgPlain under the given key and the current iv; mode 1 is
     * Cipher.ENCRYPT_MODE. PKCS5 padding rounds the output up to the next multiple of 16, so 5
     * bytes become 16 and 16 become 32. Any failure, including a null iv, is rethrown unchecked.
     */
    public byte[] aesEncrypt(String msgPlain, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            AlgorithmParameterSpec ivSpec = this.createIvSpec();
            cipher.init(1, new SecretKeySpec(key, "AES"), ivSpec);
            byte[] encoded = cipher.doFinal(msgPlain.getBytes("UTF-8"));
            return encoded;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * Returns the 64-character lowercase hex SHA-256 of the string's UTF-8 bytes, or null if
     * SHA-256 or UTF-8 is unavailable.
     */
    @Nullable
    public static String sha256Hex(String keySource) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            String hex = toHex(digest.digest(keySource.getBytes("UTF-8")));
            return hex;
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    /**
     * Returns the 32-byte HMAC-SHA256 tag as unwrapped Base64, which is 44 characters with one '='
     * pad; returns null if creating or initialising the Mac fails.
     */
    public static String hmacSha256Base64(byte[] data, byte[] secret) {
        String res = null;
        byte[] byteResult = new byte[0];
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret, "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byteResult = sha256_HMAC.doFinal(data);
            res = toHex(byteResult);
            return Base64.encodeToString(byteResult, Base64.NO_WRAP);
        } catch (Exception ignored) {
        }
        return res;
    }

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Emits two lowercase hex digits per byte, high nibble first. Masking with 0xFF maps the
     * signed byte to 0..255 so both indexes stay in range. Example: byte -85 gives v = 171, 171
     * >>> 4 = 10 ('a') and 171 & 0x0F = 11 ('b'), so "ab".
     */
    public static String toHex(byte[] buffer) {
        char[] hexChars = new char[buffer.length * 2];
        for (int j = 0; j < buffer.length; j++) {
            int v = buffer[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns null for null input, a part count other than four, a missing digest, a MAC mismatch
     * or any listed checked exception; otherwise it returns the decrypted text.
     */
    public String decrypt(String encoded) {
        if (encoded == null) return null;
        try {
            String ivSplit = ":";
            String h;
            h = KEY_MATERIAL;
            byte[] decoded = Base64.decode(h.getBytes(), Base64.NO_WRAP);
            // The first half of the decoded bytes is hashed for the AES key and the second half
            // for the HMAC key; with an odd length such as 65, the first half gets 32 bytes and
            // the second gets 33.
            byte[] bytesKey = Arrays.copyOfRange(decoded, 0, decoded.length / 2);
            byte[] bytesKeyHash = Arrays.copyOfRange(decoded, decoded.length / 2, decoded.length);

            byte[] key = sha256(bytesKey);
            byte[] hmacKey = sha256(bytesKeyHash);

            // URL-decoding runs before splitting on ':'. String.split drops trailing empty
            // strings, so an input like "a:b:c:" yields three parts and returns null.
            String decodedCode = URLDecoder.decode(encoded, "UTF-8");
            String[] parts = decodedCode.split(ivSplit);
            if (parts.length != 4) return null;

            byte[] prefix = Base64.decode(parts[0], Base64.NO_WRAP);
            // The MAC part is checked against prefix, IV and ciphertext before decryption.
            byte[] hmacSHa256 = Base64.decode(parts[1], Base64.NO_WRAP);
            byte[] iv = Base64.decode(parts[2], Base64.NO_WRAP);
            byte[] ciphertext2 = Base64.decode(parts[3], Base64.NO_WRAP);

            // Rebuilds the MAC input in the order prefix, IV, ciphertext, which must match the
            // order used when the tag was made.
            byte[] verified = new byte[prefix.length + ciphertext2.length + iv.length];
            int verifiedPos = 0;
            System.arraycopy(prefix, 0, verified, 0, prefix.length);
            verifiedPos += prefix.length;
            System.arraycopy(iv, 0, verified, verifiedPos, iv.length);
            verifiedPos += iv.length;
            System.arraycopy(ciphertext2, 0, verified, verifiedPos, ciphertext2.length);

            if (key == null || hmacKey == null) return null;
            Mac sha256Hmac = Mac.getInstance("HmacSHA256");
            sha256Hmac.init(new SecretKeySpec(hmacKey, "HmacSHA256"));
            // isEqual treats any byte difference or length difference as a mismatch.
            if (!MessageDigest.isEqual(sha256Hmac.doFinal(verified), hmacSHa256)) return null;

            IvParameterSpec ivParams = new IvParameterSpec(iv);
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);
            String r = new String(cipher.doFinal(ciphertext2));

            return r;
        } catch (UnsupportedEncodingException | NoSuchPaddingException | NoSuchAlgorithmException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The AES key is the first 32 hex characters of SHA-256(keySource) as UTF-8 bytes, giving 32
     * bytes. The HMAC key is the full 64-character hex digest of keyHashSource as bytes. The MAC
     * covers the IV followed by the ciphertext, and any exception yields null.
     */
    public String encryptWithKey(String plainText) {
        String sSplit = ":";
        String h = keySource;
        String res = "";
        iv = generateIv();
        try {
            String plain = plainText;
            String encodedPrefix = Base64.encodeToString(this.prefixOne.getBytes("UTF-8"), Base64.NO_WRAP);
            String keyHex = sha256Hex(h);
            byte[] key = keyHex.substring(0, 32).getBytes("UTF-8");
            String hmacKeyHex = sha256Hex(this.keyHashSource);

            byte[] ciphertext2 = this.aesEncrypt(plain, key);
            String encodedCipherText = Base64.encodeToString(ciphertext2, 2);
            byte[] verify = new byte[this.iv.length + ciphertext2.length];
            System.arraycopy(this.iv, 0, verify, 0, this.iv.length);
            System.arraycopy(ciphertext2, 0, verify, this.iv.length, ciphertext2.length);
            String mac = hmacSha256Base64(verify, hmacKeyHex.getBytes());

            res = encodedPrefix +  sSplit + mac + sSplit + Base64.encodeToString(this.iv, Base64.NO_WRAP) + sSplit + encodedCipherText;
            res = res.replaceAll("\\s+", "");
        } catch (Exception e) {
            return null;
        }

        return res;
    }

    /**
     * Produces Base64(userTag):MAC:IV:ciphertext, with the same key halving and MAC layout that
     * decrypt rebuilds. Any exception, including one caused by a null IV from generateIv, yields
     * null.
     */
    public String encrypt(String plainText) {
        String h;
        String sSplit = ":";
        String res = "";

        iv = generateIv();

        try {
            h = KEY_MATERIAL;
            byte[] decoded = Base64.decode(h.getBytes(), Base64.NO_WRAP);
            byte[] key = Arrays.copyOfRange(decoded, 0,decoded.length/2 );
            byte[] keyHash = Arrays.copyOfRange(decoded, decoded.length/2, decoded.length);

            byte[] aesKey = sha256(key);
            byte[] hmac = sha256(keyHash);

            byte[] cipherText = aesEncrypt(plainText, aesKey);

            // userTag fills the first bytes, the IV starts at the userTag length, and the
            // ciphertext follows both; with the 2-byte tag and a 16-byte IV, the ciphertext begins
            // at offset 18.
            byte[] verify = new byte[userTag.getBytes("UTF-8").length + cipherText.length + iv.length];
            System.arraycopy(userTag.getBytes("UTF-8"), 0, verify, 0, userTag.getBytes().length);
            System.arraycopy(iv, 0, verify, userTag.getBytes("UTF-8").length, iv.length);
            System.arraycopy(cipherText, 0, verify, iv.length + userTag.getBytes("UTF-8").length, cipherText.length);

            String mac = hmacSha256Base64(verify, hmac);

            String encodedIv = Base64.encodeToString(iv, Base64.NO_WRAP);
            String encodedCipherText = Base64.encodeToString(cipherText, Base64.NO_WRAP);
            res = Base64.encodeToString(userTag.getBytes("UTF-8"), Base64.NO_WRAP) + sSplit + mac + sSplit + encodedIv + sSplit + encodedCipherText;

            res = res.replaceAll("\\s+", "");

            Logger.e("encoded " + res);

        } catch (Exception e) {
            return null;
        }
        return res;
    }
}
