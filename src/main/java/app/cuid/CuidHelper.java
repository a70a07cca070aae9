/*
 * Derives an id from the device's Android id: it hashes the id's UTF-8 bytes with MD5 and writes
 * each digest byte as two upper-case hex digits.
 */
package app.cuid;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The device's stable user id for analytics: the MD5 of its Android id, in upper-case hex.
 */
public final class CuidHelper {

    private CuidHelper() {
    }

    public static String getCuid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // String.valueOf turns a null Android id into the text "null", which is then hashed.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the raw Android id is returned unhashed.
            return String.valueOf(androidId);
        }
    }
}
