/*
 * Holds an instance description read from JSON, with each property mapped from a snake_case key by
 * @Json so Moshi can read and write it through its adapter. Every property has a default, so an
 * object can be built from any subset of keys.
 */
package com.torletor.app.data.models

import moshi.Json
import moshi.JsonClass

/**
 * rules is the only non-nullable property and defaults to an empty list; every other property
 * defaults to null.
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
    @Json(name = "rules") val rules: List<RulesItem> = emptyList(),
    @Json(name = "title") val title: String? = null,
    @Json(name = "uri") val uri: String? = null,
    @Json(name = "version") val version: String? = null,
    @Json(name = "urls") val urls: Urls? = null,
    @Json(name = "feature_quote") val featureQuote: Boolean? = null,
    @Json(name = "email") val email: String? = null,
)
