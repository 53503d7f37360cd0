/*
 * Ad impression origins, each carrying a string key alongside its constant name.
 */
package com.torletor.app.features.timeline.common

enum class AdImpressionSource(val key: String) {
    HOME_FEED("homefeed"),
    CAROUSEL("carousel"),
    PROFILE("profile"),
    ALERTS_MENTIONS("alerts_mentions"),
    DETAILS("details"),
    GROUP("group"),
    UNKNOWN("");
}
