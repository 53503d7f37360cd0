package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the Mixpanel Android SDK's MixpanelAPI, which is not served here. It has only the
 * members the app calls, keeps the distinct id in memory and sends nothing anywhere.
 */
public class MixpanelAPI {
    private String distinctId;

    private MixpanelAPI() {
    }

    public static MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
        return new MixpanelAPI();
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void reset() {
        distinctId = null;
    }
}
