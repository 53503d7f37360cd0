/*
 * Enumerates the six states a media placeholder can be in.
 */
package com.torletor.app.data.models

enum class MediaPlaceholderState {
    Processing,
    Completed,
    Failed,
    WaitingForInternet,
    MeteredNetwork,
    LowStorage
}
