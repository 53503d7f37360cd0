/*
 * Models a link preview card with author, provider, media size and an optional group. It is read
 * from JSON through CardJsonAdapter and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, because a Parcel stores values by
 * position, not by name.
 */
package com.torletor.core.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.groups.TruthGroup

/**
 * blurhash, image and group default to null, so JSON without them still builds a Card, and every
 * other property is required.
 */
@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "author_name") val authorName: String,
    @Json(name = "author_url") val authorUrl: String,
    @Json(name = "blurhash") val blurhash: String? = null,
    @Json(name = "description") val description: String,
    @Json(name = "embed_url") val embedUrl: String,
    @Json(name = "height") val height: Int,
    @Json(name = "html") val html: String,
    @Json(name = "image") val image: String? = null,
    @Json(name = "provider_name") val providerName: String,
    @Json(name = "provider_url") val providerUrl: String,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "url") val url: String,
    @Json(name = "width") val width: Int,
    @Json(name = "group") val group: TruthGroup? = null
) : Parcelable {
    /**
     * Falls back through providerName, then the host of providerUrl, then the host of url, using
     * the first non-empty source. The result is null when a parsed URL has no host, and an empty
     * string when all three sources are empty.
     */
    val displayHost: String?
        get() {
            if (providerName.isNotEmpty()) return providerName
            if (providerUrl.isNotEmpty()) return Uri.parse(providerUrl).host
            if (url.isNotEmpty()) return Uri.parse(url).host
            return ""
        }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(authorName)
            writeString(authorUrl)
            writeString(blurhash)
            writeString(description)
            writeString(embedUrl)
            writeInt(height)
            writeString(html)
            writeString(image)
            writeString(providerName)
            writeString(providerUrl)
            writeString(title)
            writeString(type)
            writeString(url)
            writeInt(width)
            // A leading flag marks whether a group follows
            if (group == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The group writes its own fields into the same parcel, and createFromParcel reads
                // them back through TruthGroup's creator.
                group.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card =
                parcel.run {
                    // Values are read in write order. Required strings are asserted non-null, and
                    // a 0 flag before the group yields null without reading further.
                    Card(
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readString(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt(),
                        if (readInt() == 0) null else parcelableCreator<TruthGroup>().createFromParcel(this)
                    )
                }

            override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
        }
    }
}
