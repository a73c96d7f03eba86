package com.obneria.amanvpn;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app launched as a launcher tap would, against the API stand-in
 * on this machine, with a permitted SIM country; prints the front screen and saves its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.startServer();
        // The SIM country comes from -Dsim (default "us"). The launch is followed to its front
        // screen for -DrunMs milliseconds (default 12000).
        AppHost.simCountry(System.getProperty("sim", "us"));
        Activity front = AppHost.follow(AppHost.launch(), Long.getLong("runMs", 12000L));
        System.out.println(AppHost.describe(front));
        System.out.println("PNG: " + AppHost.savePng(front, "start.png").getAbsolutePath());
    }
}
