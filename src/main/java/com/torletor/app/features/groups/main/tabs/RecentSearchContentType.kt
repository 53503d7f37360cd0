package com.torletor.app.features.groups.main.tabs

/**
 * Private to this file, so only code here can use these constants.
 */
private enum class RecentSearchContentType {Height, HeaderHeight, Content}
