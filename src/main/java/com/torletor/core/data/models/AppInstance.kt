/*
 * Holds the descriptive fields of an app instance, with snake_case JSON keys mapped to camelCase
 * properties through @Json names. Every property has a default, so any key may be absent; rules
 * alone is non-null and defaults to an empty list.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Marked for Moshi codegen, which pairs it with AppInstanceJsonAdapter and its bitmask over these
 * fifteen defaulted parameters.
 */
@JsonClass(generateAdapter = true)
data class AppInstance(
    @Json(name = "short_description") val shortDescription: String? = null,
    @Json(name = "thumbnail") val thumbnail: String? = null,

    @Json(name = "registrations") val registrations: Boolean? = null,
    @Json(name = "languages") val languages: List<String>? = null,
    @Json(name = "configuration") val configuration: Configuration? = null,
    @Json(name = "approval_required") val approvalRequired: Boolean? = null,
    @Json(name = "invites_enabled") val invitesEnabled: Boolean? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "rules") val rules: List<RulesItem> = listOf(),
    @Json(name = "title") val title: String? = null,
    @Json(name = "uri") val uri: String? = null,
    @Json(name = "version") val version: String? = null,
    @Json(name = "urls") val urls: Urls? = null,
    @Json(name = "feature_quote") val featureQuote: Boolean? = null,
    @Json(name = "email") val email: String? = null,
)
