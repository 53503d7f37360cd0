/*
 * Holds a chat as decoded from JSON by a Moshi-generated adapter and lets it travel through an
 * Android Parcel. writeToParcel writes fields in declaration order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so the two must change together. The nullable last
 * message, the read-by list and reactionsEnabled are each preceded by an int flag, 0 for null and
 * 1 for present. Instants go through ParcelDateHelper, and the expiration Duration goes through
 * Java serialization.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import time.Duration
import time.Instant
import parceling.ParcelDateHelper

@JsonClass(generateAdapter = true)
data class Chat(
    @Json(name = "id") val id: String,
    @Json(name = "unread") val unread: Int,
    @Json(name = "created_by_account") val createdByAccount: String,
    @Json(name = "last_message") val lastMessage: ChatMessage?,
    @Json(name = "created_at") val createdAt: Instant,
    @Json(name = "updated_at") val updatedAt: Instant?,
    @Json(name = "accepted") val accepted: Boolean,
    @Json(name = "discarded_at") val discardedAt: Instant?,
    @Json(name = "account") val account: TorleTorUser,
    @Json(name = "message_expiration") val messageExpiration: Duration?,
    @Json(name = "latest_read_message_by_account") val latestReadMessageByAccount: List<ReadByAccount>?,
    @Json(name = "chat_type") val chatType: ChatType = ChatType.Direct,
    @Json(name = "name") val chatDisplayName: String? = null,
    @Json(name = "avatar_static") val chatAvatar: String? = null,
    @Json(name = "reactions_enabled") val reactionsEnabled: Boolean? = null
) : Parcelable {
    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(pc: Parcel, flags: Int) {
        pc.writeString(id)
        pc.writeInt(unread)
        pc.writeString(createdByAccount)

        // lastMessage writes its own fields in place, so the reader must call ChatMessage.CREATOR
        // at the same position.
        if (lastMessage == null) {
            pc.writeInt(0)
        } else {
            pc.writeInt(1)
            lastMessage.writeToParcel(pc, flags)
        }

        ParcelDateHelper.write(createdAt, pc, flags)
        ParcelDateHelper.write(updatedAt, pc, flags)
        pc.writeInt(if (accepted) 1 else 0)
        ParcelDateHelper.write(discardedAt, pc, flags)
        account.writeToParcel(pc, flags)
        pc.writeSerializable(messageExpiration)

        // Layout example: a list of two entries writes 1, then 2, then each entry's own fields,
        // while null writes just 0.
        if (latestReadMessageByAccount == null) {
            pc.writeInt(0)
        } else {
            pc.writeInt(1)
            pc.writeInt(latestReadMessageByAccount.size)

            latestReadMessageByAccount.forEach {
                it.writeToParcel(pc, flags)
            }
        }

        // The enum travels by constant name, so the reader's valueOf throws
        // IllegalArgumentException for a name with no matching ChatType constant.
        pc.writeString(chatType.name)
        pc.writeString(chatDisplayName)
        pc.writeString(chatAvatar)
        // Example: null is written as 0, true as 1 then 1, and false as 1 then 0.
        if (reactionsEnabled == null) {
            pc.writeInt(0)
        } else {
            pc.writeInt(1)
            pc.writeInt(if (reactionsEnabled) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Chat> {
            override fun createFromParcel(pc: Parcel): Chat {
                val id = pc.readString()
                val unread = pc.readInt()
                val createdByAccount = pc.readString()

                // Reads consume the parcel in the order writeToParcel produced it, and reading one
                // field out of order shifts every field after it.
                val message = if (pc.readInt() == 0) {
                    null
                } else {
                    ChatMessage.CREATOR.createFromParcel(pc)
                }

                val createdAt = ParcelDateHelper.read(pc)
                val updatedAt = ParcelDateHelper.read(pc)
                val accepted = pc.readInt() != 0
                val discardedAt = ParcelDateHelper.read(pc)
                val account = TorleTorUser.CREATOR.createFromParcel(pc)
                // Casting to Duration? lets a null expiration written by writeSerializable come
                // back as null.
                val messageExpiration = pc.readSerializable() as Duration?

                val latestReadMessageByAccount = if (pc.readInt() == 0) {
                    null
                } else {
                    val size = pc.readInt()

                    // size sets the list's starting capacity and bounds the loop that reads that
                    // many entries.
                    val l = ArrayList<ReadByAccount>(size)

                    for (i in 0 until size) {
                        l.add(ReadByAccount.CREATOR.createFromParcel(pc))
                    }

                    l
                }

                // chatType.name is never null when written, which the !! relies on.
                val chatType = ChatType.valueOf(pc.readString()!!)
                val chatDisplayName = pc.readString()
                val chatAvatar = pc.readString()
                // The presence flag is read first, and the second int is read only when the flag
                // is nonzero, matching the writer's one- or two-int layout.
                val reactionsEnabled = if (pc.readInt() == 0) null else pc.readInt() != 0
                // id, createdByAccount and createdAt are non-null properties, so a null read for
                // any of them throws NullPointerException here.
                return Chat(
                    id = id!!,
                    unread = unread,
                    createdByAccount = createdByAccount!!,
                    lastMessage = message,
                    createdAt = createdAt!!,
                    updatedAt = updatedAt,
                    accepted = accepted,
                    discardedAt = discardedAt,
                    account = account,
                    messageExpiration = messageExpiration,
                    latestReadMessageByAccount = latestReadMessageByAccount,
                    chatType = chatType,
                    chatDisplayName = chatDisplayName,
                    chatAvatar = chatAvatar,
                    reactionsEnabled = reactionsEnabled
                )
            }

            // Creates typed arrays when arrays of Chat are unparceled, and every slot starts null.
            override fun newArray(size: Int): Array<Chat?> {
                return arrayOfNulls(size)
            }
        }
    }
}
