/*
 * Holds a group tag's id and name with optional counts, url and pinned/visible flags, mapped to
 * JSON through Moshi under the listed keys and passed between Android components as a Parcelable.
 */
package com.torletor.core.data.models.groups

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TruthGroupTag(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "uses") val uses: Long? = null,
    @Json(name = "groups") val groups: Long? = null,
    @Json(name = "accounts") val accounts: Long? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "pinned") val pinned: Boolean? = null,
    @Json(name = "visible") val visible: Boolean? = null,
) : Parcelable {

    companion object {
        /**
         * Copies tag with only pinned and visible replaced; a null argument is stored as null
         * rather than keeping the old value.
         */
        @JvmStatic
        fun withPinnedAndVisible(tag: TruthGroupTag, pinned: Boolean?, visible: Boolean?): TruthGroupTag =
            tag.copy(pinned = pinned, visible = visible)
    }
}
