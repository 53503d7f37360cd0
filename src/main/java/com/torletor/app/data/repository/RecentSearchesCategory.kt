/*
 * Enumerates two categories of recent searches, each carrying a fixed string key.
 */
package com.torletor.app.data.repository

enum class RecentSearchesCategory(val key: String) {
    GROUPS("recent_group_searches"),
    MESSAGES("recent_inbox_searches")
}
