/*
 * Pairs each place an ad impression can come from with its string key.
 */
package com.torletor.core.data.models

enum class AdImpressionSource(val key: String) {
    HOME_FEED("homefeed"),
    CAROUSEL("carousel"),
    PROFILE("profile"),
    ALERTS_MENTIONS("alerts_mentions"),
    DETAILS("details"),
    GROUP("group"),
    UNKNOWN("")
}
