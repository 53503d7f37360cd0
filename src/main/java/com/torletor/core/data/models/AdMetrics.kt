package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import java.io.Serializable

/**
 * Only the three constructor fields are parcelled; open is not written, so it reads back as false.
 */
@JsonClass(generateAdapter = true)
data class AdMetrics(
    @Json(name = "impression") val impression: String,
    @Json(name = "expires_at") val expiresAt: DateTime,
    @Json(name = "reason") val reason: String
) : Serializable, Parcelable {
    /**
     * Open state of the ad
     */
    var open: Boolean = false

    /** Why the ad is shown (the "why am I seeing this ad" text): the server's reason. */
    val description: String get() = reason

    /**
     * The parcel holds no special objects
     */
    override fun describeContents(): Int = 0

    /**
     * Write this object's data into a [Parcel]
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(impression)
        // A presence flag precedes the timestamp; the reader must consume it in the same order.
        if (expiresAt != null) {
            dest.writeInt(1)
            dest.writeLong(expiresAt.millis)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(reason)
    }

    companion object {
        /**
         * Used to create instances of this class from a [Parcel]
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdMetrics> {
            /**
             * Create an instance of this class from a [Parcel]
             */
            override fun createFromParcel(source: Parcel): AdMetrics {
                // Reads must mirror writeToParcel order: impression, flag, timestamp, reason.
                val impression = source.readString()!!
                // Presence flag written ahead of the timestamp
                source.readInt()
                // The timestamp long is always read, whatever the flag held.
                val expiresAt = DateTime(source.readLong())
                val reason = source.readString()!!
                return AdMetrics(impression, expiresAt, reason)
            }

            /**
             * Create an array of this class
             */
            override fun newArray(size: Int) = arrayOfNulls<AdMetrics>(size)
        }
    }
}
