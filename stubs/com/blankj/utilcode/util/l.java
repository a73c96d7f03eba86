// Stand-in for blankj AndroidUtilCode EncryptUtils (obfuscated name l).
package com.blankj.utilcode.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class l {
    /**
     * decryptAES(data, key, transformation, iv): null when data or key is empty or the cipher fails.
     */
    public static byte[] b(byte[] data, byte[] key, String transformation, byte[] iv) {
        if (data == null || data.length == 0 || key == null || key.length == 0) return null;
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            if (iv == null || iv.length == 0) {
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * encryptMD5ToString: upper-case hex, "" for an empty input.
     */
    public static String d(String data) {
        if (data == null || data.isEmpty()) return "";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            return "";
        }
    }
}
