/*
 * Enumerates six named states with no data or behavior attached.
 */
package com.torletor.core.data.models

enum class MediaPlaceholderState {
    Processing,
    Completed,
    Failed,
    WaitingForInternet,
    MeteredNetwork,
    LowStorage
}
