/*
 * Sends a phone number and an SMS marketing consent flag as JSON through Moshi.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPhoneRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "sms_marketing_consent") val smsMarketingConsent: Boolean,
)
