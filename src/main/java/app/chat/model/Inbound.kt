/*
 * Marks a message as inbound through a status object that can be parcelled. Unlike the other
 * status markers, its shared instance carries the inbound direction. Equality and hashing depend
 * only on the type, parcelling writes one int, and reading it back always returns the shared
 * INBOUND instance.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.MessageDirection

class Inbound(direction: MessageDirection) :
    DirectedMessage(direction),
    Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The direction is not compared, so every Inbound equals every other Inbound.
        return other is Inbound
    }

    /**
     * The hash is constant because equals looks only at the type.
     */
    override fun hashCode(): Int = 1784993401

    override fun toString(): String = "Inbound"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; no fields are parcelled.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val INBOUND = Inbound(MessageDirection.Inbound)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Inbound> =
            object : Parcelable.Creator<Inbound> {
                // Only the marker is read; every Inbound parcel stands for the shared instance.
                override fun createFromParcel(parcel: Parcel): Inbound = INBOUND.also { parcel.readInt() }

                override fun newArray(size: Int): Array<Inbound?> = arrayOfNulls(size)
            } as Parcelable.Creator<Inbound>
    }
}
