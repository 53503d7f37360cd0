/*
 * Holds an account's source and settings data as an immutable value that Moshi reads from and
 * writes to JSON through a generated adapter, and that Android can pass in a Parcel. Each @Json
 * name maps a snake_case key to its property, and several property names differ from their keys,
 * such as unauthVisible for unauth_visibility.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a default, so a missing key yields null, or 0 for gemsCount,
 * while an explicit JSON null still gives null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Source(
    @Json(name = "note") val note: String? = null,
    @Json(name = "fields") val fields: List<Field>? = null,
    @Json(name = "privacy") val privacy: String? = null,
    @Json(name = "sensitive") val sensitive: Boolean? = null,
    @Json(name = "language") val language: String? = null,
    @Json(name = "follow_requests_count") val followRequestsCount: Int? = null,
    @Json(name = "approved") val approved: Boolean? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "sms_verified") val smsVerified: Boolean? = null,
    @Json(name = "ready_by_sms_verification") val readyBySmsVerification: Boolean? = null,
    @Json(name = "integrity_status") val integrityStatus: List<String>? = null,
    @Json(name = "unauth_visibility") val unauthVisible: Boolean? = null,
    @Json(name = "sms_last_four_digits") val smsLastFour: String? = null,
    @Json(name = "sms") val sms: Boolean? = null,
    @Json(name = "email_verified") val emailVerified: Boolean? = null,
    @Json(name = "following_notifications") val receiveOnlyFollowingNotifications: Boolean? = null,
    @Json(name = "verified_account_notifications") val receiveOnlyVerifiedAccountNotifications: Boolean? = null,
    @Json(name = "everyone_notifications") val receiveEveryoneElseNotifications: Boolean? = null,
    @Json(name = "receive_marketing_message_alerts") val receiveMarketingMessageAlerts: Boolean? = null,
    @Json(name = "gems_count") val gemsCount: Int? = 0,
) : Parcelable
