/*
 * Verdict model decoded by Moshi through IntegrityVerdictJsonAdapter, which maps the snake_case
 * keys to these properties. Every property has a default, so a member absent from the JSON yields
 * UNEVALUATED, an empty list or false. An explicit JSON null fails decoding instead.
 */
package com.torletor.app.core.network.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntegrityVerdict(
    @Json(name = "app_recognition")
    val appRecognition: AppRecognition = AppRecognition.UNEVALUATED,
    @Json(name = "device_recognition")
    val deviceRecognition: List<DeviceRecognition> = emptyList(),
    @Json(name = "device_activity_level")
    val deviceActivityLevel: DeviceActivityLevel = DeviceActivityLevel.UNEVALUATED,
    @Json(name = "app_licensing")
    val appLicensing: AppLicensing = AppLicensing.UNEVALUATED,
    @Json(name = "play_protect")
    val playProtect: PlayProtect = PlayProtect.UNEVALUATED,
    @Json(name = "apps_detected")
    val appsDetected: List<String> = emptyList(),
    @Json(name = "nonce_match")
    val nonceMatch: Boolean = false
)
