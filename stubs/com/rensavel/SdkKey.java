// Stand-in for the native engine's key result (filled by Through.getMd5).
package com.rensavel;

public class SdkKey {
    String key;

    public String getKey() {
        return key;
    }
}
