package com.torletor.core.data.models.announcements

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.time.Instant
import java.time.format.DateTimeParseException

import app.chat.model.ModelParcelCreator as ParcelCreator

/**
 * An embedded announcement with an optional start/end schedule ([startsAt], [endsAt])
 * and optional live CTA label and URL.
 */
@JsonClass(generateAdapter = true)
data class EmbeddedAnnouncement(
    @Json(name = "id") val id: String,
    @Json(name = "advertiser_name") val advertiserName: String,
    @Json(name = "headline") val headline: String,
    @Json(name = "description") val description: String,
    @Json(name = "cta_label") val ctaLabel: String,
    @Json(name = "cta_url") val ctaUrl: String,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "starts_at") val startsAt: String? = null,
    @Json(name = "ends_at") val endsAt: String? = null,
    @Json(name = "live_cta_label") val liveCtaLabel: String? = null,
    @Json(name = "live_cta_url") val liveCtaUrl: String? = null,
) : Serializable, Parcelable {

    /**
     * 0 is returned because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Eleven strings are written in declaration order, nullable ones included. Whatever reads the
     * parcel must consume them in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(advertiserName)
        dest.writeString(headline)
        dest.writeString(description)
        dest.writeString(ctaLabel)
        dest.writeString(ctaUrl)
        dest.writeString(logo)
        dest.writeString(startsAt)
        dest.writeString(endsAt)
        dest.writeString(liveCtaLabel)
        dest.writeString(liveCtaUrl)
    }

    /**
     * Computes the current [EmbeddedAnnouncementState] of this embedded announcement based on the provided [instant].
     *
     * The state is determined by comparing [instant] to [startsAt] and [endsAt] timestamps (ISO-8601).
     * If either timestamp is absent or cannot be parsed, [EmbeddedAnnouncementState.STATIC] is returned
     * (treated as always-on content).
     *
     * @param instant The point in time to evaluate against.
     * @return [EmbeddedAnnouncementState.UPCOMING] before [startsAt],
     *   [EmbeddedAnnouncementState.LIVE] within the window,
     *   [EmbeddedAnnouncementState.EXPIRED] after [endsAt], or [EmbeddedAnnouncementState.STATIC]
     *   if no valid schedule is present.
     */
    fun stateAt(instant: Instant): EmbeddedAnnouncementState {
        // Both bounds must be present and accepted by Instant.parse. A string that fails to parse
        // counts as absent and yields STATIC.
        val start = startsAt?.let { try { Instant.parse(it) } catch (e: DateTimeParseException) { null } }
            ?: return EmbeddedAnnouncementState.STATIC  // always-on, no schedule
        val end = endsAt?.let { try { Instant.parse(it) } catch (e: DateTimeParseException) { null } }
            ?: return EmbeddedAnnouncementState.STATIC  // no end time - treat as static
        // The bounds are inclusive, so an instant equal to start or end is LIVE. UPCOMING is
        // checked first, which matters when start is later than end. In that case an instant
        // before start is UPCOMING, and no instant is ever LIVE.
        return when {
            instant.isBefore(start) -> EmbeddedAnnouncementState.UPCOMING
            instant.isAfter(end) -> EmbeddedAnnouncementState.EXPIRED
            else -> EmbeddedAnnouncementState.LIVE
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmbeddedAnnouncement> = ParcelCreator(27)
    }
}
