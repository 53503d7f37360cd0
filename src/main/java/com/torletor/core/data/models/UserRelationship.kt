/*
 * Holds one account's relationship flags, read from JSON via Moshi and passed through Android
 * parcels via Parcelize. The first twelve properties have no defaults, so the JSON adapter
 * requires them; canMessage defaults to false and note to null.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UserRelationship(
    val id: String,
    val following: Boolean,
    val requested: Boolean,
    val endorsed: Boolean,
    @Json(name = "followed_by") val followedBy: Boolean,
    val muting: Boolean,
    @Json(name = "muting_notifications") val mutingNotifications: Boolean,
    @Json(name = "showing_reblogs") val showingReblogs: Boolean,
    val notifying: Boolean,
    val blocking: Boolean,
    @Json(name = "domain_blocking") val domainBlocking: Boolean,
    @Json(name = "blocked_by") val blockedBy: Boolean,
    @Json(name = "can_message")
    val canMessage: Boolean = false,
    val note: String? = null,
) : Parcelable {

    companion object {

        /**
         * Placeholder with an empty id and every flag false; canMessage and note take their
         * defaults.
         */
        val EMPTY =
            UserRelationship(
                "",
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
            )
    }
}
