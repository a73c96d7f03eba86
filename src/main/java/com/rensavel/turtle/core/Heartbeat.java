package com.rensavel.turtle.core;

import java.io.IOException;

/**
 * Keeps the tunnel alive by pinging its gateway once.
 */
final class Heartbeat {

    static void beat(String gateway) throws IOException, InterruptedException {
        // Sends one packet (-c 1) and gives up after one second (-w 1).
        Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "1", gateway});
        // Blocks the calling thread until ping exits. The exit code is only logged, and a failed
        // ping does not throw.
        int exit = process.waitFor();
        TurLog.log("heartbeat " + gateway + " " + exit);
    }
}
