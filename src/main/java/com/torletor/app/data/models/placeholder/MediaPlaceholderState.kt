/*
 * States a MediaPlaceholder can hold; names travel as strings in parcels and JSON.
 */
package com.torletor.app.data.models.placeholder

enum class MediaPlaceholderState {
  Pending,
  PlaceholderCreated,
  Compressing,
  Compressed,
  Uploading,
  UploadCompleted,
  WaitingForInternet,
  MeteredNetwork,
  LowStorage,
  Failed
}
