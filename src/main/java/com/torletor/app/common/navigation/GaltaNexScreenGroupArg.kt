/*
 * Carries a group's id, display name, visibility and a flag through an Android Parcel so it can be
 * passed as a screen argument. writeToParcel writes the four fields in a fixed order, and CREATOR
 * reads them back in that same order, so the two must change together. equals, hashCode and
 * toString cover all four fields, the way a data class would.
 */
package com.torletor.app.common.navigation

import android.os.Parcel
import android.os.Parcelable

import com.torletor.core.data.models.groups.GroupVisibility

class GaltaNexScreenGroupArg(
    private val id: String,
    private val displayName: String,
    private val visibility: GroupVisibility,
    private val allowToSelectAnotherGroup: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<GaltaNexScreenGroupArg> {
            // The `!!` reads fail with an exception if the parcel holds a null, which cannot
            // happen for parcels written by writeToParcel, since every written field is non-null.
            override fun createFromParcel(source: Parcel): GaltaNexScreenGroupArg {
                return GaltaNexScreenGroupArg(
                    id = source.readString()!!,
                    displayName = source.readString()!!,
                    visibility = source.readParcelable(GaltaNexScreenGroupArg::class.java.classLoader)!!,
                    allowToSelectAnotherGroup = source.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<GaltaNexScreenGroupArg?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayName)
        // Written with the caller's flags and read back with this class's class loader in
        // createFromParcel.
        dest.writeParcelable(visibility, flags)
        dest.writeInt(if (allowToSelectAnotherGroup) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaltaNexScreenGroupArg) return false
        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (visibility != other.visibility) return false
        if (allowToSelectAnotherGroup != other.allowToSelectAnotherGroup) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds fields in with factor 31, so equal objects under equals always get equal hashes.
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + allowToSelectAnotherGroup.hashCode()
        return result
    }

    override fun toString(): String {
        return "GaltaNexScreenGroupArg(id=$id, displayName=$displayName, visibility=$visibility, allowToSelectAnotherGroup=$allowToSelectAnotherGroup)"
    }
}
