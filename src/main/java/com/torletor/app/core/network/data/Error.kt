/*
 * Holds an API error body; missing error_code or error_field keys fall back to Unknown, while
 * error_message is required.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
  @Json(name = "error_code")
  val errorCode: ErrorCode = ErrorCode.Unknown,
  @Json(name = "error_field")
  val errorField: ErrorField = ErrorField.Unknown,
  @Json(name = "error_message")
  val errorMessage: String
)
