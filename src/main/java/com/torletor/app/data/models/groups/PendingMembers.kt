/*
 * A page of pending members, holding the total count across pages, the users on this page and a
 * nullable cursor for the next page. It writes its own parcel in this order: total, member count,
 * each user's parcel data, then nextPage. The creator reads back in exactly that order. A shared
 * empty instance, with zero total and no members, is exposed through empty.
 */
package com.torletor.app.data.models.groups

import android.os.Parcel
import android.os.Parcelable
import com.torletor.app.data.models.TorleTorUser
import common.Emptyable

data class PendingMembers(
    val totalCount: Int,
    val membersOnThisPage: List<TorleTorUser>,
    val nextPage: String?,
) : Parcelable,
    Emptyable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(totalCount)
        // The size prefix tells the creator how many user records to read before nextPage. The
        // order of these writes must match createFromParcel.
        dest.writeInt(membersOnThisPage.size)
        for (user in membersOnThisPage) {
            user.writeToParcel(dest, flags)
        }
        dest.writeString(nextPage)
    }

    class PendingMembersCreator : Parcelable.Creator<PendingMembers> {
        override fun createFromParcel(parcel: Parcel): PendingMembers {
            val total = parcel.readInt()
            val membersCount = parcel.readInt()
            val users = mutableListOf<TorleTorUser>()
            var i = 0
            // Reads exactly membersCount users. For example, a count of 3 means three
            // createFromParcel calls before the nextPage string is read.
            while (i != membersCount) {
                users.add(TorleTorUser.CREATOR.createFromParcel(parcel))
                i++
            }
            val nextPage = parcel.readString()
            return PendingMembers(
                total,
                users,
                nextPage,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PendingMembers>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingMembers> = PendingMembersCreator()

        /**
         * Built once and returned on every access to empty, so all callers share one instance.
         */
        private val EMPTY = PendingMembers(0, listOf(), null)

        val empty: PendingMembers
            get() = EMPTY
    }
}
