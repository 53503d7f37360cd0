/*
 * Pairs a Chat with a silenced flag and makes the pair Parcelable by hand. writeToParcel writes
 * the chat first and then the flag, and the creator reads them back in that same order, so the two
 * must change together.
 */
package com.torletor.app.features.messaging.inbox.domain

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.Chat

data class ChatAndInboxMetaData(val chat: Chat, val isSilenced: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(chat, flags)
        // The boolean is stored as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (isSilenced) 1 else 0)
    }

    class ChatAndInboxMetaDataCreator : Parcelable.Creator<ChatAndInboxMetaData> {
        /**
         * The non-null assertion throws if the parcel holds a null chat.
         */
        override fun createFromParcel(parcel: Parcel) = ChatAndInboxMetaData(
            parcel.readParcelable(ChatAndInboxMetaData::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ChatAndInboxMetaData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatAndInboxMetaData> = ChatAndInboxMetaDataCreator()
    }
}
