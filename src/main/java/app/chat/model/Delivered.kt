/*
 * Marks a message as delivered through a status object that carries a direction and can travel in
 * a Parcel. Equality depends only on the type, and the hash is fixed, so any two Delivered objects
 * count as the same. Parcelling writes one int, and unparcelling always hands back the shared
 * DELIVERED instance.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.MessageDirection

class Delivered(direction: MessageDirection) :
    DirectedMessage(direction),
    Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The direction passed to the constructor plays no part here, so Delivered objects with
        // different directions are equal.
        return other is Delivered
    }

    /**
     * A constant hash keeps equal objects hashing alike, because equals compares only the type.
     */
    override fun hashCode(): Int = -552346748

    override fun toString(): String = "Delivered"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; no fields are parcelled.
        dest.writeInt(1)
    }

    companion object {
        /**
         * This shared instance has the outbound direction, and the creator returns it for every
         * parcel.
         */
        @JvmField
        val DELIVERED = Delivered(MessageDirection.Outbound)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Delivered> =
            object : Parcelable.Creator<Delivered> {
                // Only the marker is read; every Delivered parcel stands for the shared instance.
                override fun createFromParcel(parcel: Parcel): Delivered = DELIVERED.also { parcel.readInt() }

                override fun newArray(size: Int): Array<Delivered?> = arrayOfNulls(size)
            } as Parcelable.Creator<Delivered>
    }
}
