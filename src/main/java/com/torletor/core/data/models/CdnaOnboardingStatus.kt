/*
 * Lists onboarding states; NONE, ACTIVE and FAILED read and write the lowercase @Json strings,
 * while UNKNOWN carries no JSON name.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Onboarding state carried by [CdnaStatus].
 */
@JsonClass(generateAdapter = false)
enum class CdnaOnboardingStatus {
    @Json(name = "none") NONE,
    @Json(name = "active") ACTIVE,
    @Json(name = "failed") FAILED,
    UNKNOWN,
}
