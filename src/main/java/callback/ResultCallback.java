package callback;

/**
 * Receives one text result, such as the current Wi-Fi name.
 */
public interface ResultCallback {
    /**
     * Receives the single text result, for example a Wi-Fi name.
     */
    void onResult(String result);
}
