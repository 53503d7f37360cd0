package app.compose.adapters

import com.torletor.app.R

/** The texts of the avatar crop screen. */
internal object StringResources {
    val cropAvatarPhotoTitle = R.string.crop_avatar_photo_title
    val save = R.string.save
}
