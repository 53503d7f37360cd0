/*
 * Rebuilds parcelled media and account models from a Parcel by reading their fields in a fixed
 * order. One generic creator serves every kind, and nested models are read through their own
 * CREATOR from the same parcel, so the whole tree is read in one pass.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.torletor.core.data.models.predictions.SytaToAccount
import com.torletor.core.data.models.rumble.RumbleAssets
import com.torletor.core.data.models.rumble.RumbleVideo
import com.torletor.core.data.models.rumble.RumbleVideoItem
import com.torletor.core.data.models.VideoQuality
import com.torletor.core.data.models.rumble.VideoThumbnail

/**
 * One creator for several models, chosen by [kind]: 0 SytaToAccount, 4 RumbleAssets,
 * 5 RumbleVideo, 6 RumbleVideoItem, 7 VideoThumbnail. Each branch reads in exactly the order the
 * model's writeToParcel writes.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * The cast to T is unchecked, so a creator whose T does not match its kind fails only where
     * the caller uses the result. A string that reads as null throws at its !!.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        0 -> SytaToAccount(
            id = parcel.readString()!!,
            username = parcel.readString()!!,
            acct = parcel.readString()!!,
            displayName = parcel.readString()!!,
            avatar = parcel.readString()!!,
            avatarStatic = parcel.readString()!!,
            locked = parcel.readInt() != 0,
            verified = parcel.readInt() != 0,
            premium = parcel.readInt() != 0,
        )
        // Each list is a count followed by that many items, and all thumbnails come before any
        // video: for example 2, thumb, thumb, 1, video.
        4 -> RumbleAssets(
            thumb = List(parcel.readInt()) { VideoThumbnail.CREATOR.createFromParcel(parcel) },
            video = List(parcel.readInt()) { RumbleVideoItem.CREATOR.createFromParcel(parcel) },
        )
        // Width and height are each a flag int followed by the value, which is present only when
        // the flag is non-zero. A flag of 0 uses up one int and gives null.
        5 -> RumbleVideo(
            duration = parcel.readInt(),
            assets = RumbleAssets.CREATOR.createFromParcel(parcel),
            idV = parcel.readString()!!,
            width = if (parcel.readInt() == 0) null else parcel.readInt(),
            id = parcel.readInt(),
            height = if (parcel.readInt() == 0) null else parcel.readInt(),
        )
        // A quality name that does not match an enum constant makes valueOf throw.
        6 -> RumbleVideoItem(
            width = parcel.readInt(),
            url = parcel.readString()!!,
            quality = VideoQuality.valueOf(parcel.readString()!!),
            height = parcel.readInt(),
        )
        7 -> VideoThumbnail(
            url = parcel.readString()!!,
            quality = parcel.readString()!!,
        )
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as T

    /**
     * The array is typed by the model of the kind, so it fits the object createFromParcel returns.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<SytaToAccount>(size)
        4 -> arrayOfNulls<RumbleAssets>(size)
        5 -> arrayOfNulls<RumbleVideo>(size)
        6 -> arrayOfNulls<RumbleVideoItem>(size)
        7 -> arrayOfNulls<VideoThumbnail>(size)
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as Array<T?>
}
