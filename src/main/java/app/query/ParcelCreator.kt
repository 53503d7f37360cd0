/*
 * Rebuilds one of six model types from a Parcel, and the `type` field picks which one: 0
 * GroupVisibility, 1 PendingMembers, 2 Pleroma, 3 TruthBasicGroup, 4 TruthGroup, and any other
 * value TruthGroupTag. A Parcel is read in order, so each branch must read fields in exactly the
 * order and encoding the writer used. A nullable value is written as an int flag, followed by the
 * value only when the flag is nonzero. newArray uses the same type mapping to hand back a typed
 * array.
 */
package app.query

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.Tag
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupOwner
import com.torletor.core.data.models.groups.GroupSourceInfo
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.Pleroma
import com.torletor.core.data.models.groups.TruthBasicGroup
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.groups.TruthGroupTag
import parceling.readTimestamp
import org.joda.time.DateTime

/**
 * Set once per instance. Both methods branch on it, so one creator only ever yields one model
 * type.
 */
class ParcelCreator(
    @JvmField val type: Int
) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            // The enum is stored by its name. A null string throws from `!!`, and an unknown name
            // throws from valueOf.
            0 -> GroupVisibility.valueOf(parcel.readString()!!)
            1 -> {
                // Read order is totalCount, list size, the users, then nextPage, which matches
                // PendingMembers.writeToParcel. For example, a writer with totalCount 12 and 3
                // users writes 12, 3, three users, then the next-page string.
                val totalCount = parcel.readInt()
                val memberCount = parcel.readInt()
                // The list size is used as the initial capacity, so a negative size makes the
                // ArrayList constructor throw.
                val members = ArrayList<TorleTorUser>(memberCount).apply {
                    repeat(memberCount) {
                        add(TorleTorUser.CREATOR.createFromParcel(parcel))
                    }
                }
                // nextPage is read last but passed first, because that is the constructor's
                // parameter order.
                PendingMembers(parcel.readString(), totalCount, members)
            }
            // A nullable Boolean takes one flag int and then, only if the flag is nonzero, a value
            // int. So 1,0 gives false, 1,5 gives true, and a lone 0 gives null with one int
            // consumed.
            2 -> Pleroma(if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
            3 -> TruthBasicGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                GroupVisibility.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) GroupOwner.CREATOR.createFromParcel(parcel) else null,
            )
            4 -> {
                val s = parcel.readString()!!
                val s2 = parcel.readString()!!
                val timestamp: DateTime? = parcel.readTimestamp()
                val timestamp2: DateTime? = parcel.readTimestamp()
                val s3: String = parcel.readString()!!
                val s4: String = parcel.readString()!!
                val s5: String = parcel.readString()!!
                val s6: String = parcel.readString()!!
                val s7: String = parcel.readString()!!
                val visibility: GroupVisibility = GroupVisibility.valueOf(parcel.readString()!!)
                // This plain Boolean is one int with no presence flag, unlike the two nullable
                // Booleans read next.
                val b = parcel.readInt() != 0
                val optBoolean: Boolean? = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val optBoolean2: Boolean? = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val s8: String = parcel.readString()!!
                val s9: String? = parcel.readString()
                val count: Int = parcel.readInt()
                // The tag list size comes after count, so swapping these two reads would mix up
                // the values.
                val tagCount: Int = parcel.readInt()
                val tags = ArrayList<Tag>(tagCount).apply {
                    repeat(tagCount) {
                        add(Tag.CREATOR.createFromParcel(parcel))
                    }
                }
                // Kotlin evaluates arguments left to right, so the GroupSourceInfo flag, the
                // GroupOwner flag and the final string are read here, after the tags.
                TruthGroup(
                    s,
                    s2,
                    timestamp,
                    timestamp2,
                    s3,
                    s4,
                    s5,
                    s6,
                    s7,
                    visibility,
                    b,
                    optBoolean,
                    optBoolean2,
                    s8,
                    s9,
                    count,
                    tags,
                    if (parcel.readInt() != 0) GroupSourceInfo.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) GroupOwner.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()!!
                )
            }
            else -> TruthGroupTag(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            )
        }
    }

    /**
     * Each branch makes an array whose runtime element type is the specific model class. The cast
     * to Array<Any?> passes, but storing an object of another type in it would throw
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<GroupVisibility>(size)
            1 -> arrayOfNulls<PendingMembers>(size)
            2 -> arrayOfNulls<Pleroma>(size)
            3 -> arrayOfNulls<TruthBasicGroup>(size)
            4 -> arrayOfNulls<TruthGroup>(size)
            else -> arrayOfNulls<TruthGroupTag>(size)
        } as Array<Any?>
    }
}
