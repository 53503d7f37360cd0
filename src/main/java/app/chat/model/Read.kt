package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.MessageDirection

class Read(direction: MessageDirection) :
    DirectedMessage(direction),
    Parcelable {

    override fun describeContents(): Int = 0

    /**
     * All Read instances are equal regardless of direction, so hashCode must stay a single
     * constant value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Read
    }

    override fun hashCode(): Int = 1307508374

    override fun toString(): String = "Read"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; no fields are parcelled.
        dest.writeInt(1)
    }

    companion object {
        /**
         * Shared outbound instance; the type carries no fields to vary.
         */
        @JvmField
        val READ = Read(MessageDirection.Outbound)

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Read> =
            object : Parcelable.Creator<Read> {
                // Only the marker is read; every Read parcel stands for the shared instance.
                override fun createFromParcel(parcel: Parcel): Read = READ.also { parcel.readInt() }

                override fun newArray(size: Int): Array<Read?> = arrayOfNulls(size)
            } as Parcelable.Creator<Read>
    }
}
