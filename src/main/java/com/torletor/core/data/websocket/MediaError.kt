/*
 * Wraps a MediaPlaceholderErrorPayload as a StatusEvent subtype with value equality.
 */
package com.torletor.core.data.websocket

import com.torletor.core.data.models.MediaPlaceholderErrorPayload

data class MediaError(
    val payload: MediaPlaceholderErrorPayload
) : StatusEvent()
