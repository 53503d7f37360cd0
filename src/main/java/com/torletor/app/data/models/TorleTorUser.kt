/*
 * Holds one user account as Moshi parses it from server JSON, mapping snake_case keys onto
 * properties and filling defaults when keys are absent, and lets it pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a hand-written pair
 * that must stay in step: each field is written and read at the same position, nullable Booleans
 * and objects carry a leading presence int, and lists carry a presence int and then a count.
 * Adding, removing or reordering a property means changing the writer, the reader and the
 * constructor argument order together. The computed getters derive display values such as names,
 * URIs, a missing-avatar check and a low-engagement flag from the stored fields without changing
 * them.
 */
package com.torletor.app.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import annotations.ImageUrl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.app.data.models.groups.Pleroma
import datetime.Instant
import parceling.ParcelDateHelper
import util.extractUsernameFromHtml

// User account as returned by the server, using its raw field names

@JsonClass(generateAdapter = true)
data class TorleTorUser(
    // Core user information - server fields
    @Json(name = "id") val id: String,

    @Json(name = "username") val username: String,

    @Json(name = "acct") val acct: String,
    @Json(name = "url") val url: String? = null,
    @Json(name = "display_name") val _displayName: String? = "",
    @Json(name = "note") val _note: String? = "",
    @Json(name = "avatar") @property:ImageUrl val avatar: String,
    @Json(name = "avatar_static") val avatarStatic: String,
    @Json(name = "header") @property:ImageUrl val header: String? = null,
    @Json(name = "header_static") val headerStatic: String? = null,
    @Json(name = "created_at") val createdAt: Instant? = null,
    @Json(name = "statuses_count") val statusesCount: Int = 0,
    @Json(name = "followers_count") val followersCount: Int = 0,
    @Json(name = "following_count") val followingCount: Int = 0,

    @Json(name = "discoverable") val discoverable: Boolean? = null,
    @Json(name = "emojis") val emojis: List<Emoji>? = null, // For custom emoji

    // Additional optional fields
    @Json(name = "fields") val fields: List<Field>? = null,
    @Json(name = "bot") val bot: Boolean? = null,
    @Json(name = "source") val source: Source? = null,
    @Json(name = "group") val group: Boolean? = null,
    @Json(name = "website") val website: String? = null,
    // Verified field
    @Json(name = "verified") val verified: Boolean? = null,
    // Pleroma info and location
    @Json(name = "pleroma") val pleroma: Pleroma? = null,
    @Json(name = "location") val location: String? = null,

    @Json(name = "accepting_messages") val acceptingMessages: Boolean? = null,
    @Json(name = "show_nonmember_group_statuses") val showNonmemberGroupStatuses: Boolean? = null,
    @Json(name = "chats_onboarded") val chatsOnboarded: Boolean? = null,
    @Json(name = "feeds_onboarded") val feedsOnboarded: Boolean? = null,
    @Json(name = "tv_onboarded") val tvOnboarded: Boolean? = null,
    @Json(name = "tv_account") val isTvAccount: Boolean? = false,
    @Json(name = "suspended") val suspended: Boolean? = null,
    @Json(name = "features") val features: Features = Features(tvEnabled = true, forYouEnabled = true),
    @Json(name = "receive_only_follow_mentions") val receiveOnlyFollowMentions: Boolean? = null,
    @Json(name = "tv_token") val tvToken: String? = null,
    @Json(name = "group_reactions_onboarded") val groupReactionsOnboarded: Boolean? = null,
    @Json(name = "accepted_status_edit_prompt") val acceptedStatusEditPrompt: Boolean? = null,
    @Json(name = "premium") val premium: Boolean? = null,
    @Json(name = "sms_country") val smsCountry: String? = null
) : Parcelable {

    // Writes every property in constructor order so that createFromParcel can read them back by
    // position; the parcel has no keys, so one missing or extra write shifts every later read.
    // Strings go through writeString, which accepts null, so nullable strings such as url need no
    // presence marker.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(username)
        dest.writeString(acct)
        dest.writeString(url)
        dest.writeString(_displayName)
        dest.writeString(_note)
        dest.writeString(avatar)
        dest.writeString(avatarStatic)
        dest.writeString(header)
        dest.writeString(headerStatic)
        // createdAt is handed to ParcelDateHelper's write extension, and the reader calls
        // ParcelDateHelper.create at the same position, so the two must agree on how a null
        // Instant is encoded.
        with(ParcelDateHelper) { createdAt.write(dest, flags) }
        dest.writeInt(statusesCount)
        dest.writeInt(followersCount)
        dest.writeInt(followingCount)
        // Nullable Booleans use two ints, a presence flag and then 1 or 0: null writes only 0,
        // false writes 1 then 0, and true writes 1 then 1. The reader checks the first int before
        // reading a second, so a null takes one slot and a value takes two.
        if (discoverable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (discoverable) 1 else 0)
        }
        // Lists write a presence flag, then the element count, then each Emoji's own parcel form;
        // three emojis give 1, 3 and three Emoji bodies, while an empty list writes 1, 0 and reads
        // back as an empty list rather than null.
        if (emojis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(emojis.size)
            for (emoji in emojis) {
                emoji.writeToParcel(dest, flags)
            }
        }
        if (fields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fields.size)
            for (field in fields) {
                field.writeToParcel(dest, flags)
            }
        }
        if (bot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (bot) 1 else 0)
        }
        // Nested objects such as source and pleroma get only a presence flag before their own
        // writeToParcel, so their inner layout belongs to those classes and must match their
        // CREATOR.
        if (source == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            source.writeToParcel(dest, flags)
        }
        if (group == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (group) 1 else 0)
        }
        dest.writeString(website)
        if (verified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (verified) 1 else 0)
        }
        if (pleroma == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pleroma.writeToParcel(dest, flags)
        }
        dest.writeString(location)
        if (acceptingMessages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (acceptingMessages) 1 else 0)
        }
        if (showNonmemberGroupStatuses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showNonmemberGroupStatuses) 1 else 0)
        }
        if (chatsOnboarded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (chatsOnboarded) 1 else 0)
        }
        if (feedsOnboarded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (feedsOnboarded) 1 else 0)
        }
        if (tvOnboarded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (tvOnboarded) 1 else 0)
        }
        if (isTvAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTvAccount) 1 else 0)
        }
        if (suspended == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (suspended) 1 else 0)
        }
        // features is non-null with a default, so it is written without a presence flag and read
        // back unconditionally by Features.CREATOR.
        features.writeToParcel(dest, flags)
        if (receiveOnlyFollowMentions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (receiveOnlyFollowMentions) 1 else 0)
        }
        dest.writeString(tvToken)
        if (groupReactionsOnboarded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (groupReactionsOnboarded) 1 else 0)
        }
        if (acceptedStatusEditPrompt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (acceptedStatusEditPrompt) 1 else 0)
        }
        if (premium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (premium) 1 else 0)
        }
        // smsCountry is the last write and the last read, so a new property added here must also
        // go at the end of the reader and of the constructor.
        dest.writeString(smsCountry)
    }

    // Returns 0 because none of the written values are file descriptors, which is the only content
    // flag Parcelable defines.
    override fun describeContents(): Int = 0

    // Named CREATOR so the Android framework finds it as the static Parcelable creator field when
    // it unparcels a TorleTorUser.
    companion object CREATOR : Parcelable.Creator<TorleTorUser> {
        override fun createFromParcel(parcel: Parcel): TorleTorUser {
            // Arguments are passed by position, so their order must match both the constructor
            // parameters and the write order above; each label names the parameter filled by the
            // read just before it. The !! reads fill id, username, acct, avatar and avatarStatic,
            // which writeToParcel writes from non-null properties.
            return TorleTorUser(
                parcel.readString()!!,
                // id
                parcel.readString()!!,
                // username
                parcel.readString()!!,
                // acct
                parcel.readString(),
                // url
                parcel.readString(),
                // _displayName
                parcel.readString(),
                // _note
                parcel.readString()!!,
                // avatar
                parcel.readString()!!,
                // avatarStatic
                parcel.readString(),
                // header
                parcel.readString(),
                // headerStatic
                ParcelDateHelper.create(parcel),
                // createdAt
                parcel.readInt(),
                // statusesCount
                parcel.readInt(),
                // followersCount
                parcel.readInt(),
                // followingCount
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // discoverable
                if (parcel.readInt() == 0) null else {
                    // The count read here sizes the ArrayList up front, then repeat builds that
                    // many Emoji objects from the following data, consuming them in the order they
                    // were written.
                    val size = parcel.readInt()
                    ArrayList<Emoji>(size).apply {
                        repeat(size) { add(Emoji.CREATOR.createFromParcel(parcel)) }
                    }
                },
                // emojis
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Field>(size).apply {
                        repeat(size) { add(Field.CREATOR.createFromParcel(parcel)) }
                    }
                },
                // fields
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // bot
                if (parcel.readInt() == 0) null else Source.CREATOR.createFromParcel(parcel),
                // source
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // group
                parcel.readString(),
                // website
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // verified
                if (parcel.readInt() == 0) null else Pleroma.CREATOR.createFromParcel(parcel),
                // pleroma
                parcel.readString(),
                // location
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // acceptingMessages
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // showNonmemberGroupStatuses
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // chatsOnboarded
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // feedsOnboarded
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // tvOnboarded
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // isTvAccount
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // suspended
                Features.CREATOR.createFromParcel(parcel),
                // features
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // receiveOnlyFollowMentions
                parcel.readString(),
                // tvToken
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // groupReactionsOnboarded
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // acceptedStatusEditPrompt
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                // premium
                parcel.readString(),             // smsCountry
            )
        }

        /**
         * Returns an array of nulls of the requested length, as Parcelable.Creator requires for
         * typed array unparcelling.
         */
        override fun newArray(size: Int): Array<TorleTorUser?> {
            return arrayOfNulls(size)
        }
    }

    // Convenience getters
    val safeAcct: String get() = acct.extractUsernameFromHtml().takeIf { !it.isBlank() } ?: ""
    // True when the static avatar is blank or points at a placeholder: a path ending in
    // /avatars/original/missing.png matches both the suffix check and the path check, and one
    // ending in /avatars/original/missing matches only the path check.
    val isAvatarMissing: Boolean
        get() =
            avatarStatic.isNullOrBlank() ||
                avatarStatic.endsWith("missing.png") ||
                // Catches: /avatars/original/missing.png AND /avatars/original/missing (no extension)
                avatarStatic.contains("/avatars/original/missing")
    // Yields a parsed Uri only for a non-blank header that does not end in missing.png and
    // otherwise null, so callers can treat null as no header image.
    val headerStaticUri: Uri? get() = headerStatic?.takeIf { !it.isNullOrBlank() && !it.endsWith("missing.png") }?.let { Uri.parse(it) }
    // Applies the headerStaticUri rule to avatarStatic; it checks only the missing.png suffix, so
    // a path ending in /missing with no extension still yields a Uri even when isAvatarMissing is
    // true.
    val avatarStaticUri: Uri? get() = avatarStatic.takeIf { !it.isNullOrBlank() && !it.endsWith("missing.png") }?.let { Uri.parse(it) }
    val displayNameOrEmpty: String get() = _displayName ?: ""
    // Falls back when the display name is null, empty or whitespace only; a display name of two
    // spaces gives acct passed through extractUsernameFromHtml.
    val displayNameOrAcct: String get() = displayNameOrEmpty.takeIf { it.isNotBlank() } ?: acct.extractUsernameFromHtml()
    val noteText: String get() = _note ?: ""

    // Detect low engagement users for blurred placeholder display
    // Only detects:
    // 1. Users with missing avatar AND zero followers/following (no engagement)
    // 2. Verified/Premium users with zero counts
    //
    // Does NOT detect regular users with avatar and normal counts (should show normally)
    val isLowEngagement: Boolean
        get() {
            // Both counts must be zero, so a user with 0 followers but 2 following does not count
            // as having zero counts, and statusesCount plays no part.
            val hasZeroCounts = followersCount == 0 && followingCount == 0
            // Uses == true because verified and premium are nullable, so null is treated the same
            // as false.
            val isVerifiedOrPremium = verified == true || premium == true

            // Case 1: No avatar AND no engagement (regardless of verified status)
            if (isAvatarMissing && hasZeroCounts) {
                return true
            }

            // Case 2: Verified/Premium user with 0/0 counts, with or without avatar
            if (isVerifiedOrPremium && hasZeroCounts) {
                return true
            }

            // Reached when either count is non-zero, or when both are zero but the avatar exists
            // and the user is neither verified nor premium; for example, an avatar present, 0/0
            // counts, verified null and premium false give false here, while the same user with
            // premium true returns true above.
            return false
        }
}
