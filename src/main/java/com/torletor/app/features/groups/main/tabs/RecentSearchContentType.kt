package com.torletor.app.features.groups.main.tabs

/**
 * The slots RecentSearchLazyColumn measures its rows, header and list in.
 */
internal enum class RecentSearchContentType {Height, HeaderHeight, Content}
