package com.adjust.sdk;

/**
 * Stand-in for the Adjust attribution SDK's entry class, which is not on the class path here.
 * It has only the members the app calls and records nothing remote.
 */
public final class Adjust {
    private static boolean enabled;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig config) {
        enabled = true;
    }

    public static boolean isInitialized() {
        return enabled;
    }

    public static void trackEvent(AdjustEvent event) {
    }

    public static void addGlobalCallbackParameter(String key, String value) {
    }

    public static void removeGlobalCallbackParameters() {
    }
}
