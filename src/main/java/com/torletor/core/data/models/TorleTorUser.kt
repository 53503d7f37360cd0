/*
 * Models a user account that Moshi decodes from JSON through a generated adapter, with each
 * property bound to its JSON key by @Json, and that Android passes between components as a
 * Parcelable. The helper methods turn the nullable display-name and note fields into non-null
 * strings, choose between the display name and the formatted acct for UI text, and flag profiles
 * that have no follower stats. writeToParcel writes every property into a Parcel in a fixed order
 * and puts an int presence marker before most nullable values. CREATOR is the companion field
 * Android looks up to rebuild instances, so whatever reads the parcel must follow the same order.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ModelParcelCreator
import com.torletor.core.common.formatUsername
import annotations.ImageUrl

/**
 * Kotlin defaults apply only when a key is absent from the JSON. An explicit JSON null on a
 * nullable field such as display_name still gives null, which is why the getters below fall back
 * to "".
 */
@Suppress("unused")
@JsonClass(generateAdapter = true)
data class TorleTorUser(
    @Json(name = "id")
    val id: String,

    @Json(name = "username")
    val username: String,

    @Json(name = "acct")
    val acct: String,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "display_name")
    val _displayName: String? = "",

    @Json(name = "note")
    val _note: String? = "",

    @Json(name = "avatar")
    @ImageUrl
    val avatar: String,

    @Json(name = "avatar_static")
    val avatarStatic: String,

    @Json(name = "header")
    @ImageUrl
    val header: String? = null,

    @Json(name = "header_static")
    val headerStatic: String? = null,

    @Json(name = "created_at")
    val createdAt: DateTime? = null,

    @Json(name = "statuses_count")
    val statusesCount: Int = 0,

    @Json(name = "followers_count")
    val followersCount: Int = 0,

    @Json(name = "following_count")
    val followingCount: Int = 0,

    @Json(name = "discoverable")
    val discoverable: Boolean? = null,

    @Json(name = "emojis")
    val emojis: List<Emoji>? = null,

    @Json(name = "fields")
    val fields: List<Field>? = null,

    @Json(name = "bot")
    val bot: Boolean? = null,

    @Json(name = "source")
    val source: Source? = null,

    @Json(name = "group")
    val group: Boolean? = null,

    @Json(name = "website")
    val website: String? = null,

    @Json(name = "verified")
    val verified: Boolean? = null,

    @Json(name = "pleroma")
    val pleroma: Pleroma? = null,

    @Json(name = "location")
    val location: String? = null,

    @Json(name = "accepting_messages")
    val acceptingMessages: Boolean? = null,

    @Json(name = "show_nonmember_group_statuses")
    val showNonmemberGroupStatuses: Boolean? = null,

    @Json(name = "chats_onboarded")
    val chatsOnboarded: Boolean? = null,

    @Json(name = "feeds_onboarded")
    val feedsOnboarded: Boolean? = null,

    @Json(name = "tv_onboarded")
    val tvOnboarded: Boolean? = null,

    @Json(name = "tv_account")
    val isTvAccount: Boolean? = false,

    @Json(name = "suspended")
    val suspended: Boolean? = null,

    @Json(name = "features")
    val features: Features = Features(true, true),

    @Json(name = "receive_only_follow_mentions")
    val receiveOnlyFollowMentions: Boolean? = null,

    @Json(name = "tv_token")
    val tvToken: String? = null,

    @Json(name = "group_reactions_onboarded")
    val groupReactionsOnboarded: Boolean? = null,

    @Json(name = "accepted_status_edit_prompt")
    val acceptedStatusEditPrompt: Boolean? = null,

    @Json(name = "premium")
    val premium: Boolean? = null,

    @Json(name = "sms_country")
    val smsCountry: String? = null,

    @Json(name = "external_account_id")
    val externalAccountId: String? = null,

    @Json(name = "cdna")
    val cdna: CdnaStatus? = null
) : Parcelable {

    /**
     * Checks if this user represents a placeholder/empty profile.
     * These profiles have 0 followers AND 0 following, and either:
     * - Show the missing avatar image, or
     * - Are verified or premium
     */
    fun isPlaceholderProfile(): Boolean {
        // Both counts must be zero. For example, 0 followers and 3 following is not a placeholder,
        // whatever the avatar is.
        val hasNoFollowerStats = followersCount == 0 && followingCount == 0
        val isCelebrityOrMissingAccount = verified == true || premium == true
        // The checks are case-sensitive, because contains gets ignoreCase = false. A blank
        // avatarStatic also counts as missing.
        val hasMissingAvatar = avatarStatic.isBlank() ||
                avatarStatic.endsWith("missing.png") ||
                avatarStatic.contains("/avatars/original/missing", false)

        // This is the same as hasNoFollowerStats && (isCelebrityOrMissingAccount ||
        // hasMissingAvatar). For example, verified = true with counts 0/0 gives true, while a
        // missing.png avatar with 12 followers gives false.
        return (isCelebrityOrMissingAccount && hasNoFollowerStats) || (hasMissingAvatar && hasNoFollowerStats)
    }

    // A null _displayName becomes "", so callers never handle null.
    fun getDisplayName(): String = _displayName ?: ""

    /** [getDisplayName], under the name the reply-mentions sheet calls it by. */
    fun displayName(): String = getDisplayName()

    /** [id], under the name the group member lists read it by. */
    val userId: String get() = id

    // The name is only checked for being blank, not trimmed. A display name of "  " falls back to
    // formatUsername(acct), while "Ann" is returned as it is.
    fun getDisplayNameOrAcct(): String {
        val name = getDisplayName()
        return if (name.isBlank()) formatUsername(acct) else name
    }

    /** The formatted acct, shown only when a display name is present. */
    fun getAcctSubtitle(): String {
        // formattedAcct is computed on every call, even when the blank-name branch throws it away.
        val formattedAcct = formatUsername(acct)
        val name = getDisplayName()
        // This mirrors getDisplayNameOrAcct. When that method already shows the acct as the title,
        // the subtitle is empty so the acct is not shown twice.
        return if (name.isBlank()) "" else formattedAcct
    }

    // A null note from the JSON becomes "".
    fun getNote(): String = _note ?: ""

    // Returning 0 declares that no special contents, such as file descriptors, are in the parcel.
    override fun describeContents(): Int = 0

    // Nullable strings go straight through writeString. Nullable Booleans are written as a
    // presence int (0 or 1) followed by the value as 1 or 0. Nullable objects are written as a
    // presence int followed by their own writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(username)
        writeString(acct)
        writeString(url)
        writeString(_displayName)
        writeString(_note)
        writeString(avatar)
        writeString(avatarStatic)
        writeString(header)
        writeString(headerStatic)
        // Only the instant in epoch millis is written, so the DateTime's time zone is not carried
        // through the parcel.
        if (createdAt != null) {
            writeInt(1)
            writeLong(createdAt.millis)
        } else {
            writeInt(0)
        }
        writeInt(statusesCount)
        writeInt(followersCount)
        writeInt(followingCount)
        // A null value takes one int and a set value takes two. For example, discoverable = false
        // is written as 1, 0, and null as just 0.
        if (discoverable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (discoverable) 1 else 0)
        }
        // A list is written as a presence flag, then the count, then each element in order. An
        // empty list writes 1, 0 and no elements.
        if (emojis == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(emojis.size)
            emojis.forEach { it.writeToParcel(this, flags) }
        }
        // This uses the same flag, size and elements layout as emojis.
        if (fields == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fields.size)
            fields.forEach { it.writeToParcel(this, flags) }
        }
        if (bot == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (bot) 1 else 0)
        }
        // The reader must check the presence flag before it reads Source's own fields.
        if (source == null) {
            writeInt(0)
        } else {
            writeInt(1)
            source.writeToParcel(this, flags)
        }
        if (group == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (group) 1 else 0)
        }
        // website sits between group and verified. Moving any write changes the layout the reader
        // depends on.
        writeString(website)
        if (verified == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (verified) 1 else 0)
        }
        // Pleroma uses the same flag-then-object layout as source.
        if (pleroma == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pleroma.writeToParcel(this, flags)
        }
        writeString(location)
        if (acceptingMessages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (acceptingMessages) 1 else 0)
        }
        if (showNonmemberGroupStatuses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showNonmemberGroupStatuses) 1 else 0)
        }
        if (chatsOnboarded == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (chatsOnboarded) 1 else 0)
        }
        if (feedsOnboarded == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (feedsOnboarded) 1 else 0)
        }
        if (tvOnboarded == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (tvOnboarded) 1 else 0)
        }
        // isTvAccount defaults to false, but an explicit JSON null still takes the 0-only branch
        // here.
        if (isTvAccount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isTvAccount) 1 else 0)
        }
        if (suspended == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (suspended) 1 else 0)
        }
        // features is non-null with a default, so it is written without a presence flag.
        features.writeToParcel(this, flags)
        if (receiveOnlyFollowMentions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (receiveOnlyFollowMentions) 1 else 0)
        }
        // tvToken is a nullable string, so writeString stores it directly like the other strings.
        writeString(tvToken)
        if (groupReactionsOnboarded == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (groupReactionsOnboarded) 1 else 0)
        }
        if (acceptedStatusEditPrompt == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (acceptedStatusEditPrompt) 1 else 0)
        }
        if (premium == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (premium) 1 else 0)
        }
        writeString(smsCountry)
        writeString(externalAccountId)
        // cdna is the last value written, and nothing may be read after it.
        if (cdna == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cdna.writeToParcel(this, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TorleTorUser> =
            ModelParcelCreator<TorleTorUser>(22) as Parcelable.Creator<TorleTorUser>
    }
}
