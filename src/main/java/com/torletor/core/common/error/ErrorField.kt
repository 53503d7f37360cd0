/*
 * Names the request field an API error refers to. Each constant except Unknown carries the
 * lowercase JSON string Moshi reads and writes for it, and Error uses Unknown when no field is
 * given.
 */
package com.torletor.core.common.error

import com.squareup.moshi.Json
import com.torletor.core.common.DefaultEnumValue

enum class ErrorField {
    /**
     * Default value when no error field is given
     */
    @DefaultEnumValue
    Unknown,

    @Json(name = "content")
    Content,

    /**
     * User phone field
     */
    @Json(name = "phone")
    Phone,

    @Json(name = "code")
    Code,

    @Json(name = "account_username")
    AccountUsername,

    @Json(name = "password")
    Password,

    @Json(name = "email")
    Email,

    @Json(name = "challenge_id")
    ChallengeId,

    @Json(name = "delivery_method")
    DeliveryMethod,
}
