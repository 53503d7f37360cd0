/*
 * Carries an ad's scope key, index and AdImpressionSource through Android Parcels. writeToParcel
 * stores the source by its enum name, and CREATOR reads the three fields back in the same order.
 * Because of this, any change to the fields must be made in both places.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.AdImpressionSource

data class AdContext(
    val scopeKey: String,
    val index: Int,
    val source: AdImpressionSource
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scopeKey)
        dest.writeInt(index)
        dest.writeString(source.name)
    }

    companion object {
        // Shared creator; the argument selects the model type it builds.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdContext> {
            // valueOf throws if the stored name no longer matches a constant of
            // AdImpressionSource.
            override fun createFromParcel(parcel: Parcel): AdContext = AdContext(
                parcel.readString()!!,
                parcel.readInt(),
                AdImpressionSource.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<AdContext?> = arrayOfNulls(size)
        } as Parcelable.Creator<AdContext>
    }
}
