/*
 * Recovers a string from a Base64 blob. The decoded text ends with two 13-character blocks from
 * which an XOR key is derived, and its front part, once XORed with that key, is Base64 again.
 */
package com.obneria.amanvpn.module.utils;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

public class StringDecoder {
    // 异或解密过程
    private static String xorWithKey(String value, String key) {
        char[] valueArray = value.toCharArray();
        char[] keyArray = key.toCharArray();
        char[] result = new char[valueArray.length];

        for (int i = 0; i < valueArray.length; i++) {
            // Key characters repeat cyclically: with a 3-character key, value index 4 uses key
            // index 1.
            result[i] = (char) (valueArray[i] ^ keyArray[i % key.length()]); // 异或解密操作
        }

        return new String(result);
    }

    // 解码并生成字符串
    public static String decode(String encodedString) {
        // Base64 解码
        byte[] encoded = encodedString.getBytes();
        String decoded = new String(Base64.decode(encoded, Base64.NO_WRAP));

        // 提取最后13个字符并解码
        String segment = decoded.substring(decoded.length() - 13);
        String key = xorWithKey(segment, "");

        // 处理后续的字符串
        String segment2 = decoded.substring(decoded.length() - 26, decoded.length() - 13);
        // The decoded text must be at least 26 characters long, or substring throws. The final key
        // is the lowercase MD5 hex of this decrypted middle block followed by the first-stage key.
        String decryptedSegment = xorWithKey(segment2, key) + key;

        // 生成最终密钥
        String finalKey = EncryptUtils.encryptMD5ToString(decryptedSegment+"").toLowerCase();

        // 最后进行 XOR 解密
        String finalResult = xorWithKey(decoded.substring(0, decoded.length() - 26), finalKey);

        return new String(Base64.decode(finalResult.getBytes(), Base64.NO_WRAP));
    }

}
