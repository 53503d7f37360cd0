/*
 * Holds an access token read from the JSON key access_token.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass

@JsonClass(generateAdapter = true)
data class AccessToken(@Json(name = "access_token") val token: String)
