package com.fentavo.testing;

import com.fentavo.basemodule.network.ApiCommonConfig;
import com.fentavo.stubserver.WeatherServer;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: the weather server stand-in for the tests. Call start() before anything loads
 * NetWorks, whose service is built once from ApiCommonConfig.baseUrl.
 */
public final class StandIn {

    private StandIn() {
    }

    /** Starts the stand-in once per run on 127.0.0.1, points ApiCommonConfig.baseUrl at it and returns its URL. */
    public static String start() {
        String url = WeatherServer.start();
        // NetWorks reads baseUrl only once, so changing it after NetWorks has loaded has no
        // effect.
        ApiCommonConfig.baseUrl = url;
        return url;
    }

    /** Idles the main looper (where RxJava delivers answers) until done holds, for at most 10 s. */
    public static void await(BooleanSupplier done) {
        // After 10 s it stops without failing, so callers assert the condition themselves.
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and gives up waiting.
                Thread.currentThread().interrupt();
                return;
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
