/*
 * Enumerates ten states a media placeholder can be in, from Pending through Failed.
 */
package com.torletor.app.data.room.entities

enum class MediaPlaceholderEntityState {
    Pending,

    PlaceholderCreated,

    Compressing,
    Compressed,

    Uploading,
    UploadCompleted,

    WaitingForInternet,
    MeteredNetwork,
    LowStorage,

    Failed,
}
