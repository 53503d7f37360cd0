/*
 * Holds card data parsed from JSON by Moshi and makes it Parcelable by hand. writeToParcel writes
 * the fields in a fixed order, and CREATOR reads them back in that same order, so the two must
 * change together. The optional group is preceded by an int flag so the reader knows whether to
 * rebuild a TruthGroup through that class's own CREATOR. getDisplayHost picks a display label from
 * the provider name or one of the two URLs.
 */
package com.torletor.app.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.torletor.app.data.models.groups.TruthGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "author_name")
    val authorName: String,
    @Json(name = "author_url")
    val authorUrl: String,
    @Json(name = "blurhash")
    val blurhash: String? = null,
    @Json(name = "description")
    val description: String,
    @Json(name = "embed_url")
    val embedUrl: String,
    @Json(name = "height")
    val height: Int,
    @Json(name = "html")
    val html: String,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "provider_name")
    val providerName: String,
    @Json(name = "provider_url")
    val providerUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "width")
    val width: Int,
    @Json(name = "group")
    val group: TruthGroup? = null,
) : Parcelable {

    // Provider name if present, otherwise the host of the provider URL or of the card URL
    fun getDisplayHost(): String? {
        // Branches are checked in order, so a non-empty providerName wins even when both URLs are
        // set. A URL branch can still yield null when Uri.parse finds no host, and the empty
        // string comes back only when all three are empty.
        return when {
            providerName.isNotEmpty() -> providerName
            providerUrl.isNotEmpty() -> Uri.parse(providerUrl).host
            url.isNotEmpty() -> Uri.parse(url).host
            else -> ""
        }
    }

    override fun describeContents() = 0

    /**
     * This write order defines the parcel layout, and writeString accepts the nullable blurhash
     * and image.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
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
            // Presence flag: 1 means TruthGroup data follows and 0 means nothing follows.
            if (group != null) {
                writeInt(1)
                group.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments are positional and must follow the writeToParcel order. Each !! throws
                // if a null is read where a non-null field is expected.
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
                    group = if (readInt() == 0) null else TruthGroup.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}
