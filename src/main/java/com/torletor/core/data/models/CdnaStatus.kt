/*
 * Holds an onboarding status and an optional username decoded from JSON, defaulting to NONE and
 * null, and is parcelable for passing between Android components.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CdnaStatus(
    @Json(name = "onboarded_status")
    val onboardedStatus: CdnaOnboardingStatus = CdnaOnboardingStatus.NONE,
    @Json(name = "username")
    val username: String? = null,
) : Parcelable
