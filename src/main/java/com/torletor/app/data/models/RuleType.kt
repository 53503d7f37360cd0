/*
 * Maps the JSON strings account, content and group to rule types, and Unknown carries no JSON
 * name.
 */
package com.torletor.app.data.models

import R5.Json

enum class RuleType {
    Unknown,

    @Json(name = "account")
    Account,

    @Json(name = "content")
    Content,

    @Json(name = "group")
    Group
}
