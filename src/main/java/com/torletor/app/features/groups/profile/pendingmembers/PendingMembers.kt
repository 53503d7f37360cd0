/*
 * Carries one page of TorleTorUser entries with a total count and an optional next-page string,
 * and writes them to an Android Parcel field by field. writeToParcel and PendingMembersCreator
 * must agree on a fixed order: totalCount, member count, each member, then nextPage.
 */
package com.torletor.app.features.groups.profile.pendingmembers

import android.os.Parcel
import android.os.Parcelable

import com.torletor.core.data.models.TorleTorUser

import java.util.ArrayList

data class PendingMembers(
    val totalCount: Int,
    val membersOnThisPage: List<TorleTorUser>,
    val nextPage: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(totalCount)
            // The size goes first so the reader knows how many user records follow, because the
            // members carry no per-element marker.
            writeInt(membersOnThisPage.size)
            membersOnThisPage.forEach {
                it.writeToParcel(parcel, flags)
            }
            // Parcel.writeString accepts null, and readString returns it as null.
            writeString(nextPage)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingMembers> = PendingMembersCreator()

        private val EMPTY =
            PendingMembers(
                totalCount = 0,
                membersOnThisPage = emptyList(),
                nextPage = null,
            )

        fun getEmpty(): PendingMembers = EMPTY
    }

    class PendingMembersCreator : Parcelable.Creator<PendingMembers> {
        override fun createFromParcel(parcel: Parcel): PendingMembers {
            val totalCount = parcel.readInt()
            val size = parcel.readInt()
            val membersOnThisPage = ArrayList<TorleTorUser>(size)
            for (i in 0 until size) {
                membersOnThisPage.add(TorleTorUser.CREATOR.createFromParcel(parcel))
            }
            val nextPage = parcel.readString()
            return PendingMembers(
                totalCount = totalCount,
                membersOnThisPage = membersOnThisPage,
                nextPage = nextPage,
            )
        }

        override fun newArray(size: Int): Array<PendingMembers?> = arrayOfNulls(size)
    }
}
