/*
 * Holds one page of pending members together with the total count and an optional nextPage value.
 * writeToParcel writes totalCount, the list size, each user inline and then nextPage, and CREATOR
 * reads them back in that order. EMPTY is one shared instance with no members and a zero count.
 */
package app.query

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.TorleTorUser

data class PendingMembers(
    val nextPage: String?,
    /** How many total pending members. */
    val totalCount: Int,
    val membersOnThisPage: List<TorleTorUser>
) : Parcelable, GroupMember {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
    /**
     * nextPage is declared first but written last, so every reader must read it after the users.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalCount)
        parcel.writeInt(membersOnThisPage.size)
        for (user in membersOnThisPage) {
            // Users are written back to back with no null markers, so a reader must read exactly
            // `size` of them.
            user.writeToParcel(parcel, flags)
        }
        parcel.writeString(nextPage)
    }

    // Hashes and prints in the order totalCount, membersOnThisPage, nextPage.
    override fun hashCode(): Int {
        var result = totalCount.hashCode()
        result = 31 * result + membersOnThisPage.hashCode()
        // A null nextPage adds 0. For example, totalCount 2 with an empty list (hash 1) and a null
        // nextPage gives (31·2+1)·31 = 1953.
        result = 31 * result + (nextPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PendingMembers(totalCount=$totalCount, membersOnThisPage=$membersOnThisPage, nextPage=$nextPage)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<PendingMembers> = object : Parcelable.Creator<PendingMembers> {
            // Same reads as case 1 of ParcelCreator: totalCount, list size, each user, then nextPage.
            override fun createFromParcel(parcel: Parcel): PendingMembers {
                val totalCount = parcel.readInt()
                val memberCount = parcel.readInt()
                val members = ArrayList<TorleTorUser>(memberCount).apply {
                    repeat(memberCount) { add(TorleTorUser.CREATOR.createFromParcel(parcel)) }
                }
                return PendingMembers(parcel.readString(), totalCount, members)
            }

            override fun newArray(size: Int): Array<PendingMembers?> = arrayOfNulls(size)
        }
        /**
         * Parcels as 0, 0, then a null string.
         */
        @JvmField val EMPTY = PendingMembers(null, 0, emptyList())
    }
}
