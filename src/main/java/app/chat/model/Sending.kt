/*
 * Marks an outbound message that is still being sent, through a status object that can be
 * parcelled. Equality and hashing depend only on the type, so the direction does not matter.
 * Parcelling writes one int, and reading it back always returns the shared SENDING instance.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.MessageDirection

class Sending(direction: MessageDirection) :
    DirectedMessage(direction),
    Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any Sending equals any other, whatever direction it was built with.
        return other is Sending
    }

    /**
     * The hash is constant to stay consistent with the type-only equals.
     */
    override fun hashCode(): Int = 1823176282

    override fun toString(): String = "Sending"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; no fields are parcelled.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val SENDING = Sending(MessageDirection.Outbound)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Sending> =
            object : Parcelable.Creator<Sending> {
                // Only the marker is read; every Sending parcel stands for the shared instance.
                override fun createFromParcel(parcel: Parcel): Sending = SENDING.also { parcel.readInt() }

                override fun newArray(size: Int): Array<Sending?> = arrayOfNulls(size)
            } as Parcelable.Creator<Sending>
    }
}
