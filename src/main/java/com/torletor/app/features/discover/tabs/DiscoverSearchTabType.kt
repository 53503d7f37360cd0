/*
 * Names the four discover search tabs: profiles, truths, groups, hashtags.
 */
package com.torletor.app.features.discover.tabs

enum class DiscoverSearchTabType {
    PROFILES,
    TRUTHS,
    GROUPS,
    HASHTAGS
}
