// Stand-in for the app's backend server (see BackendServer): the login payload, encoded the way
// unnamed.Encryptor.decrypt reads it, from the same placeholder key material (Encryptor.KEY_MATERIAL).
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PayloadCodec {
    /** The tag the payload starts with (Encryptor writes its own userTag the same way). */
    private static final byte[] TAG = "wf".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The placeholder of unnamed.Encryptor.KEY_MATERIAL, used while that class is not in the build. */
    private static final String ENCRYPTOR_KEY_MATERIAL = "KEY_MATERIAL_PLACEHOLDER";

    /** Encryptor.KEY_MATERIAL when the class is there, else the same placeholder. */
    static String keyMaterial() {
        try {
            return (String) Class.forName("unnamed.Encryptor").getField("KEY_MATERIAL").get(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return ENCRYPTOR_KEY_MATERIAL;
        }
    }

    private final byte[] aesKey;
    private final byte[] macKey;

    PayloadCodec(String keyMaterial) {
        // Encryptor decodes the material with android.util.Base64, which skips every character outside the
        // Base64 alphabet; the JDK decoder does the same once those characters are dropped.
        byte[] decoded = Base64.getDecoder().decode(keyMaterial.replaceAll("[^A-Za-z0-9+/]", ""));
        aesKey = sha256(Arrays.copyOfRange(decoded, 0, decoded.length / 2));
        macKey = sha256(Arrays.copyOfRange(decoded, decoded.length / 2, decoded.length));
    }

    /** "tag:mac:iv:ciphertext", each Base64, MAC over tag+iv+ciphertext, the whole URL-encoded: what decrypt reads. */
    String encode(String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] ct = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] mac = mac(TAG, iv, ct);
            Base64.Encoder b64 = Base64.getEncoder();
            String joined = b64.encodeToString(TAG) + ":" + b64.encodeToString(mac) + ":"
                    + b64.encodeToString(iv) + ":" + b64.encodeToString(ct);
            return URLEncoder.encode(joined, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads a payload the app sends (Encryptor.encrypt: plain tag, MAC over the tag bytes) or one in the
     * layout of encode (Base64 tag). Returns null when the MAC does not match.
     */
    String decode(String payload) {
        if (payload == null) return null;
        try {
            String[] parts = payload.trim().split(":");
            if (parts.length != 4) return null;
            Base64.Decoder b64 = Base64.getDecoder();
            byte[] mac = b64.decode(parts[1]);
            byte[] iv = b64.decode(parts[2]);
            byte[] ct = b64.decode(parts[3]);
            byte[] rawTag = parts[0].getBytes(StandardCharsets.UTF_8);
            byte[] decodedTag = Base64.getDecoder().decode(parts[0].replaceAll("[^A-Za-z0-9+/]", ""));
            if (!MessageDigest.isEqual(mac(rawTag, iv, ct), mac) && !MessageDigest.isEqual(mac(decodedTag, iv, ct), mac)) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(ct), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] mac(byte[] tag, byte[] iv, byte[] ct) throws Exception {
        Mac m = Mac.getInstance("HmacSHA256");
        m.init(new SecretKeySpec(macKey, "HmacSHA256"));
        m.update(tag);
        m.update(iv);
        return m.doFinal(ct);
    }

    private static byte[] sha256(byte[] in) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(in);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
