package com.fentavo.testing;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

/**
 * ButterKnife's click debouncer switches itself off after a click until a message on the main
 * looper switches it on again; Robolectric drops that message when a test ends, which would swallow
 * the next test's first click. Tests that click bound views call enable() first.
 */
public final class ButterKnifeClicks {

    private ButterKnifeClicks() {
    }

    public static void enable() {
        // The private flag is set by name. If that field is renamed, ReflectionHelpers throws.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
