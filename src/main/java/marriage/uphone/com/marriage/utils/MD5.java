/*
 * Hashes text with MD5 and writes the 16-byte digest as hex.
 */
package marriage.uphone.com.marriage.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String encryption(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives the byte as 0 to 255, so -1 becomes 255 and prints "ff"; %02x
                // keeps the leading zero, so 10 prints "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must offer MD5, so this checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
