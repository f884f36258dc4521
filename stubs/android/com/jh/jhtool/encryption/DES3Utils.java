/* Stand-in for the maker's framework: com.jh.jhtool.encryption.DES3Utils, Triple-DES (ECB) decryption. */
package com.jh.jhtool.encryption;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DES3Utils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Decrypts Base64 text encrypted with DESede/ECB/PKCS5Padding under the key (its UTF-8 bytes,
     * cut or zero-padded to 24).
     */
    public static String decryptThreeDESECB(String src, String key) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(UTF8), 24);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        SecretKey secretKey = factory.generateSecret(new DESedeKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        byte[] plain = cipher.doFinal(Base64.decode(src, Base64.DEFAULT));
        return new String(plain, UTF8);
    }
}
