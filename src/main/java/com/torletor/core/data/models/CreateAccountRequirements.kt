/*
 * Describes the account creation requirements: a minimum age, the challenge kinds, a your_country
 * string and the sms_countries list read into countryCodes.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountRequirements(
    @Json(name = "age_minimum") val ageMinimum: Int,
    @Json(name = "challenges") val challenges: List<Challenge>,
    @Json(name = "your_country") val yourCountry: String,
    @Json(name = "sms_countries") val countryCodes: List<String>
) {
    @JsonClass(generateAdapter = false)
    enum class Challenge {
        UNKNOWN,
        @Json(name = "age") AGE,
        @Json(name = "sms") SMS,
        @Json(name = "realuser") APP_INTEGRITY
    }
}
