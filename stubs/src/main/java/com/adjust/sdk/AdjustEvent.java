package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK's event (an event token and callback parameters); not served here.
 */
public class AdjustEvent {
    public final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
    }
}
