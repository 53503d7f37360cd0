package com.torletor.app.data.repository

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.CountryInfo
import com.torletor.core.data.models.CreateAccountRequirements

/**
 * Data class to hold session information
 */
@JsonClass(generateAdapter = true)
data class CreateAccountSessionData(
    @Json(name = "session_token") val sessionToken: String = "",
    @Json(name = "ordered_steps") val orderedSteps: List<CreateAccountRepository.Step> = emptyList(),
    @Json(name = "requirements") val requirements: CreateAccountRequirements? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "country_code") val countryCode: CountryInfo? = null,
    @Json(name = "rate_limit_seconds") val rateLimitSeconds: Int = 60
)
