/*
 * Lists the values a Tombstone's reason can take; UNKNOWN has no @Json name, unlike the other
 * five.
 */
package com.torletor.app.data.models

import R5.Json

enum class TombstoneReason {

    UNKNOWN,
    @Json(name = "deleted") DELETED,
    @Json(name = "muted_group") MUTED_GROUP,
    @Json(name = "muted") MUTED,
    @Json(name = "blocking") BLOCKING,
    @Json(name = "blocked_by") BLOCKED_BY
}
