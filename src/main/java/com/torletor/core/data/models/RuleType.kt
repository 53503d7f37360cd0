/*
 * Kinds of entity a rule targets, mapped to lowercase JSON strings.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json

enum class RuleType {
    Unknown,

    @Json(name = "account")
    Account,

    @Json(name = "content")
    Content,

    @Json(name = "group")
    Group,
}
