/*
 * Marks a message that could not be delivered through a status object that carries a direction and
 * can be parcelled. Equality depends only on the type, and every instance shares one fixed hash.
 * Parcelling writes a single int, and reading it back always yields the shared FAILED_TO_DELIVER
 * instance rather than a new object.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.MessageDirection

class FailedToDeliver(direction: MessageDirection) :
    DirectedMessage(direction),
    Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The direction is ignored, so any two FailedToDeliver objects compare equal.
        return other is FailedToDeliver
    }

    /**
     * The hash is fixed to match equals, which looks only at the type.
     */
    override fun hashCode(): Int = -1526162067

    override fun toString(): String = "FailedToDeliver"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; no fields are parcelled.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val FAILED_TO_DELIVER = FailedToDeliver(MessageDirection.Outbound)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FailedToDeliver> =
            object : Parcelable.Creator<FailedToDeliver> {
                // Only the marker is read; every FailedToDeliver parcel stands for the shared instance.
                override fun createFromParcel(parcel: Parcel): FailedToDeliver = FAILED_TO_DELIVER.also { parcel.readInt() }

                override fun newArray(size: Int): Array<FailedToDeliver?> = arrayOfNulls(size)
            } as Parcelable.Creator<FailedToDeliver>
    }
}
