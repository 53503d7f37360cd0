/*
 * Lets a chat message and its delivery details pass through Android Parcels. writeToParcel lays
 * the fields out in a fixed sequence, with an int flag before each optional part.
 * CREATOR.createFromParcel reads them back in that same sequence, so a field added or moved must
 * change in both places. Reactions, attachments and delivery info use their own parcel code.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.MediaAttachment
import java.util.UUID

data class ChatMessageWithDeliveryInfo(
    val localId: UUID,
    val accountId: String,
    val chatId: String,
    val content: String?,
    val createdAt: DateTime,
    val messageId: String,
    val unread: Boolean,
    val discardedAt: DateTime?,
    val reactions: List<EmojiReaction>?,
    val mediaAttachments: List<MediaAttachment>?,
    val deliveryInfo: DirectedMessage
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(localId)
        dest.writeString(accountId)
        dest.writeString(chatId)
        dest.writeString(content)
        // createdAt has a non-null type, so this writes flag 1 and then the millis; the reader
        // reads and drops the flag before taking the long.
        if (createdAt != null) {
            dest.writeInt(1)
            dest.writeLong(createdAt.millis)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(messageId)
        dest.writeInt(if (unread) 1 else 0)
        // A missing discard time is a single 0; a present one is 1 followed by epoch millis.
        if (discardedAt != null) {
            dest.writeInt(1)
            dest.writeLong(discardedAt.millis)
        } else {
            dest.writeInt(0)
        }
        // Lists are written as a presence flag, then the size, then each item. Two reactions give
        // 1, 2, reaction, reaction, while null gives just 0.
        if (reactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reactions.size)
            for (reaction in reactions) {
                reaction.writeToParcel(dest, flags)
            }
        }
        if (mediaAttachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaAttachments.size)
            for (mediaAttachment in mediaAttachments) {
                mediaAttachment.writeToParcel(dest, flags)
            }
        }
        // writeParcelable records the class name, which is why the reader passes DirectedMessage's
        // class loader.
        dest.writeParcelable(deliveryInfo, flags)
    }

    companion object {
        // Shared creator; the argument selects the model type it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatMessageWithDeliveryInfo> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = ChatMessageWithDeliveryInfo(
                localId = parcel.readSerializable() as UUID,
                accountId = parcel.readString()!!,
                chatId = parcel.readString()!!,
                content = parcel.readString(),
                createdAt = DateTime(parcel.also { it.readInt() }.readLong()),
                messageId = parcel.readString()!!,
                unread = parcel.readInt() != 0,
                discardedAt = if (parcel.readInt() == 0) null else DateTime(parcel.readLong()),
                reactions = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // List(size) runs this once per counted reaction, in written order.
                    EmojiReaction.CREATOR.createFromParcel(parcel)
                },
                mediaAttachments = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    MediaAttachment.CREATOR.createFromParcel(parcel)
                },
                deliveryInfo = parcel.readParcelable<DirectedMessage>(DirectedMessage::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ChatMessageWithDeliveryInfo>(size)
        }
    }
}
