/*
 * Names the request field an error concerns; Unknown, Error's default, has no @Json mapping.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.Json

enum class ErrorField {
  Unknown,
  @Json(name = "phone") Phone,
  @Json(name = "code") Code,
  @Json(name = "account_username") AccountUsername,
  @Json(name = "password") Password,
  @Json(name = "email") Email
}
