package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ModelParcelCreator as ParcelCreator
import org.joda.time.DateTime
import org.joda.time.Interval

@JsonClass(generateAdapter = true)
data class TV(
    @Json(name = "channel_id") val channelId: Int,
    @Json(name = "start_time") val startTime: DateTime,
    @Json(name = "end_time") val endTime: DateTime,
    @Json(name = "name") val name: String,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "pltv_timespan") val timeSpan: Long
): Parcelable {
    companion object {
        // Shared creator; 17 selects TV.
        @JvmField
        val CREATOR: Parcelable.Creator<TV> = ParcelCreator(17)
    }

    /** The programme's name, as the live TV card shows it. */
    val title: String get() = name

    /** The programme's time on air, from its start to its end. */
    val timestamp: Interval get() = Interval(startTime, endTime)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data is read back in sequence, so this write order is the wire format. Reordering,
     * inserting or dropping a field changes what every later read returns.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(channelId)
        // Each timestamp is written as a presence flag followed by its value.
        dest.writeInt(1)
        dest.writeLong(startTime.millis)
        // Both timestamps are non-null, so the presence flag is always 1 here.
        dest.writeInt(1)
        dest.writeLong(endTime.millis)
        dest.writeString(name)
        // imageUrl and description may be null, and writeString accepts null.
        dest.writeString(imageUrl)
        dest.writeString(description)
        dest.writeLong(timeSpan)
    }
}

/** On air now: the time span holds the present moment. */
fun Interval.isLive(): Boolean = containsNow()
