package marriage.uphone.com.marriage.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES for the H5 pages (BaseJavaScript.getDES3): DESede/ECB/PKCS5Padding over the UTF-8
 * text, answered in Base64. The key is shared with the H5 server.
 */
public class DES3 {

    private static final String SECRET_KEY = "YOUR_DES3_SECRET_KEY_24B";

    public static String encryptThreeDES(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8))));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
