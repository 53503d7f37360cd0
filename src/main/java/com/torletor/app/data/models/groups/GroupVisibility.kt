/*
 * Group visibility levels, each paired with a string resource for display. They are converted to
 * JSON by their @Json names and written to parcels by constant name.
 */
package com.torletor.app.data.models.groups

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import resources.StringIds

enum class GroupVisibility(
    val nameResId: Int,
) :
    Parcelable {
    Unknown(StringIds.unknown),

    @Json(name = "everyone")
    Everyone(StringIds.everyone),

    @Json(name = "approval")
    EveryoneApprovalRequired(StringIds.everyoneApprovalRequired),

    @Json(name = "members_only")
    MembersOnly(StringIds.membersOnly),

    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Stores the Kotlin constant name, not the JSON name, so renaming a constant stops reading
        // parcels written under the old name.
        dest.writeString(name)
    }

    class GroupVisibilityCreator : Parcelable.Creator<GroupVisibility> {
        /**
         * valueOf throws for an unknown name, and !! throws if the parcel holds null.
         */
        override fun createFromParcel(parcel: Parcel) = GroupVisibility.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<GroupVisibility>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupVisibility> = GroupVisibilityCreator()
    }
}
