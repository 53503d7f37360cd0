/*
 * Wraps a NetworkStatusPlaceholder payload as a StatusEvent subtype with value equality.
 */
package com.torletor.core.data.websocket

import com.torletor.core.data.models.network.NetworkStatusPlaceholder

data class Deleted(
    val payload: NetworkStatusPlaceholder
) : StatusEvent()
