/*
 * Bundles a chat with whether it is silenced and makes the pair Parcelable, writing the chat's own
 * parcel data followed by the flag as an int.
 */
package com.torletor.app.features.messaging.inbox

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.Chat

internal data class ChatAndInboxMetaData(
    val chat: Chat,
    val isSilenced: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatAndInboxMetaData> {
        override fun createFromParcel(parcel: Parcel): ChatAndInboxMetaData {

            return ChatAndInboxMetaData(
                chat = Chat.CREATOR.createFromParcel(parcel),
                isSilenced = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChatAndInboxMetaData?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Must stay first, since createFromParcel reads the chat before the flag.
        chat.writeToParcel(out, flags)
        writeInt(if (isSilenced) 1 else 0)

    }
}
