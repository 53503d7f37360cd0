/*
 * Pairs a NetworkStatusPlaceholder payload with a user id string as a StatusEvent subtype.
 */
package com.torletor.core.data.websocket

import com.torletor.core.data.models.network.NetworkStatusPlaceholder

data class MediaUpdated(
    val payload: NetworkStatusPlaceholder,
    val userId: String
) : StatusEvent()
