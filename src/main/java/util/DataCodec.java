package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The line list's encoding: the server sends the JSON of the list in Base64.
 */
public class DataCodec {
    /**
     * Base64 needs no set-up; kept for the screen that calls it at start.
     */
    public static void init() {
    }

    /**
     * Bytes are read as UTF-8; input that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String decode(String data) {
        return new String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
