/*
 * Request body carrying a phone number and an SMS marketing consent flag, both required when read
 * from JSON.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPhoneRequest(
    @Json(name = "phone")
    val phone: String,
    @Json(name = "sms_marketing_consent")
    val smsMarketingConsent: Boolean,
)
