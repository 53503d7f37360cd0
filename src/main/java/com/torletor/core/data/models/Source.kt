/*
 * Models an account's settings payload. Moshi maps each snake_case JSON key to a nullable
 * property, and the class writes its own Parcelable form by hand so it can be passed through
 * Android Parcels. writeToParcel and CREATOR.createFromParcel must mirror each other exactly:
 * every property is written and read in constructor order. Nullable primitives go out as a
 * presence flag followed by the value, while strings and string lists use the Parcel's own
 * null-aware calls. Adding, removing or reordering a property needs the same change in both
 * methods and in the positional constructor call.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the constructor defaults for keys missing from the JSON. That gives
 * null for every property except gemsCount, which becomes 0. A key sent as an explicit JSON null
 * still yields null, because every type here is nullable.
 */
@JsonClass(generateAdapter = true)
data class Source(
    @Json(name = "note")
    val note: String? = null,
    @Json(name = "fields")
    val fields: List<Field>? = null,
    @Json(name = "privacy")
    val privacy: String? = null,
    @Json(name = "sensitive")
    val sensitive: Boolean? = null,
    @Json(name = "language")
    val language: String? = null,
    @Json(name = "follow_requests_count")
    val followRequestsCount: Int? = null,
    @Json(name = "approved")
    val approved: Boolean? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "sms_verified")
    val smsVerified: Boolean? = null,
    @Json(name = "ready_by_sms_verification")
    val readyBySmsVerification: Boolean? = null,
    @Json(name = "integrity_status")
    val integrityStatus: List<String>? = null,
    @Json(name = "unauth_visibility")
    val unauthVisible: Boolean? = null,
    @Json(name = "sms_last_four_digits")
    val smsLastFour: String? = null,
    @Json(name = "sms")
    val sms: Boolean? = null,
    @Json(name = "email_verified")
    val emailVerified: Boolean? = null,
    @Json(name = "following_notifications")
    val receiveOnlyFollowingNotifications: Boolean? = null,
    @Json(name = "verified_account_notifications")
    val receiveOnlyVerifiedAccountNotifications: Boolean? = null,
    @Json(name = "everyone_notifications")
    val receiveEveryoneElseNotifications: Boolean? = null,
    @Json(name = "receive_marketing_message_alerts")
    val receiveMarketingMessageAlerts: Boolean? = null,
    @Json(name = "gems_count")
    val gemsCount: Int? = 0,
    @Json(name = "max_status_characters")
    val maxStatusCharacters: Int? = null
) : Parcelable {
    // Returns 0 because nothing written below is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is a contract with createFromParcel. Any mismatch shifts every later
    // read, which silently corrupts values or runs past the end of the data.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(note)
        // A null list writes only the flag 0. A non-null list writes 1, then its size, then each
        // element. For example, two fields give 1, 2, A, B, and an empty list gives 1, 0, so empty
        // and null stay distinct.
        if (fields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fields.size)
            fields.forEach {
                // Each Field is written inline without a class header, so the reader must rebuild
                // it with Field's creator directly rather than a generic readParcelable.
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(privacy)
        // Every nullable Boolean uses two ints when present and one when absent. Null writes just
        // 0, false writes 1 then 0, and true writes 1 then 1.
        if (sensitive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (sensitive) 1 else 0)
        }
        dest.writeString(language)
        if (followRequestsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(followRequestsCount)
        }
        if (approved == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (approved) 1 else 0)
        }
        dest.writeString(email)
        if (smsVerified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (smsVerified) 1 else 0)
        }
        if (readyBySmsVerification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (readyBySmsVerification) 1 else 0)
        }
        // writeStringList records null by itself, and createStringArrayList on the read side
        // restores it, so no separate flag is written.
        dest.writeStringList(integrityStatus)
        if (unauthVisible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (unauthVisible) 1 else 0)
        }
        dest.writeString(smsLastFour)
        if (sms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (sms) 1 else 0)
        }
        if (emailVerified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (emailVerified) 1 else 0)
        }
        if (receiveOnlyFollowingNotifications == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (receiveOnlyFollowingNotifications) 1 else 0)
        }
        if (receiveOnlyVerifiedAccountNotifications == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (receiveOnlyVerifiedAccountNotifications) 1 else 0)
        }
        if (receiveEveryoneElseNotifications == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (receiveEveryoneElseNotifications) 1 else 0)
        }
        if (receiveMarketingMessageAlerts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (receiveMarketingMessageAlerts) 1 else 0)
        }
        // gemsCount can still be null despite its default of 0, either through an explicit JSON
        // null or a direct constructor call, so it keeps the flag pattern.
        if (gemsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gemsCount)
        }
        if (maxStatusCharacters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxStatusCharacters)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Source> = object : Parcelable.Creator<Source> {
            // The arguments are positional, so their order must match both the constructor's
            // parameters and the write order above. Each flag is read before its value, and a 0
            // flag skips the value read entirely.
            override fun createFromParcel(it: Parcel): Source {
                return Source(
                    it.readString(),
                    if (it.readInt() == 1) {
                        val result = arrayListOf<Field>()
                        val size = it.readInt()
                        for (i in 0 until size) {
                            // parcelableCreator obtains Field's creator, and the !! throws if it
                            // yields null instead of passing a null element into the list.
                            result.add(parcelableCreator<Field>().createFromParcel(it)!!)
                        }
                        result
                    } else {
                        null
                    },
                    it.readString(),
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    it.readString(),
                    if (it.readInt() == 0) null else it.readInt(),
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    it.readString(),
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    it.createStringArrayList(),
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    it.readString(),
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    if (it.readInt() == 0) null else it.readInt() != 0,
                    if (it.readInt() == 0) null else it.readInt(),
                    if (it.readInt() == 0) null else it.readInt()
                )
            }

            // Creates an array of nulls that the platform fills when it unparcels Source arrays.
            override fun newArray(size: Int): Array<Source?> {
                return arrayOfNulls(size)
            }
        }
    }
}
