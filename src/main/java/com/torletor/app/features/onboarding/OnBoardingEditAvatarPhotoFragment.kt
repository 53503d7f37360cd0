/*
 * Gives the base avatar-photo screen the image URI taken from its navigation arguments. The bitmap
 * that screen produces is handed to the activity-scoped onboarding view model through
 * setAvatarBitmap.
 */
package com.torletor.app.features.onboarding

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import common.AvatarArgs
import common.BaseAvatarPhotoFragment

class OnBoardingEditAvatarPhotoFragment : BaseAvatarPhotoFragment() {

    private val args: AvatarArgs by navArgs()

    private val viewModel: OnBoardingViewModel by activityViewModels()

    override fun sourceUri(): Uri = args.imageUri

    override fun onBitmapReady(bitmap: Bitmap) {
        viewModel.setAvatarBitmap(bitmap)
    }
}
