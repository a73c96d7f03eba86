/*
 * Returns a random int from 0 to max - 1, or 0 when max is not positive.
 */
package com.obneria.amanvpn.module.utils;

import java.util.Random;

public class RandomUtils {
    public static int nextRandomInt(int max) {
        if (max > 0) {
            Random random = new Random();
            return random.nextInt(max);
        }
        return 0;
    }
}
