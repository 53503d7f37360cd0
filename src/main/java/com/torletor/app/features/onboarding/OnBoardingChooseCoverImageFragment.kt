/*
 * Runs the onboarding step where the user picks a cover image and previews it next to their name,
 * bio and avatar, all read from the activity-scoped OnBoardingViewModel. onViewCreated pads the
 * content above the bottom bar, shows either the saved headerUri or a fallback image, then wires
 * the observers and click listeners. A photo can come from the camera or the gallery. The camera
 * path stores pendingHeaderUri on the view model before launching and reads it back in the result
 * callback. Both paths end in setCoverImage, which stores the Uri, shows it and marks the screen
 * ready so Continue is enabled.
 */
package com.torletor.app.features.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseBindingFragment
import coil.load
import com.torletor.app.common.util.FileCategory
import databinding.OnBoardingChooseCoverImageBinding
import app.result.BaseError
import files.MediaFiles
import sheets.PhotoSelectionSheet
import util.findNavController
import util.fromHtml

class OnBoardingChooseCoverImageFragment :
    BaseBindingFragment<OnBoardingChooseCoverImageBinding>() {

    /**
     * Scoped to the activity, so headerUri, pendingHeaderUri and the ready flag outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    override fun getEventsLiveData(): MutableLiveData<BaseError> {
        return viewModel.eventsLiveData
    }

    override fun getLoadingState(): LiveData<Boolean> {
        return viewModel.isLoadingLive
    }

    /**
     * Launchers must be registered before the fragment is started, which field initialization
     * ensures. TakePicture only reports a success flag, so the target Uri has to be kept
     * elsewhere.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        restoreCoverImage(success)
    }
    /**
     * GetContent delivers null when the user backs out, and handleImageSelected ignores that.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        handleImageSelected(uri)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): OnBoardingChooseCoverImageBinding =
        OnBoardingChooseCoverImageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom container's height is only known after layout, so the padding is set from a
        // global layout callback.
        binding.root.viewTreeObserver.apply {
            if (isAlive) {
                addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed on the first call so later layout passes do not apply the
                            // padding again.
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Keep the content clear of the bottom container.
                            binding.contentContainer.apply {
                                updatePadding(
                                    left = paddingLeft,
                                    right = paddingRight,
                                    top = paddingTop,
                                    bottom = binding.bottomContainer.height
                                )
                            }
                        }
                    }
                )
            }
        }

        // A header chosen earlier is shown again and marks the screen ready once it loads. Only
        // when there is none is the display name observed and applied to the title.
        viewModel.headerUri?.let {
            binding.coverImage.load(it) {
                this.lifecycle(viewLifecycleOwner)
                listener(
                    onSuccess = { _, _ ->
                        viewModel.setReady(true)
                    }
                )
            }
        } ?: run {
            viewModel.displayNameLive.observe {
                applyTitle(it)
            }
        }
        viewModel.userIdLive.observe {
            loadAvatar(it)
        }
        viewModel.usernameLive.observe {
            loadCoverImageIfEmpty(it)
        }
        viewModel.bioLive.observe {
            applyDescription(it)
        }
        observeCoverImageState()
        observeViewState()
        setupClickListeners()
    }

    private fun observeViewState() {
        viewModel.isReadyLive.observe {
            updateContinueButton(it)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout; the flag comes from
     * hasHeaderLive.
     */
    private fun updateLoadingVisibility(isLoading: Boolean) {
        binding.skipButton.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    private fun observeCoverImageState() {
        viewModel.hasHeaderLive.observe {
            updateLoadingVisibility(it)
        }
    }

    private fun updateContinueButton(isReady: Boolean) {
        binding.continueButton.apply {
            isEnabled = isReady
            // For example, not ready gives a disabled button drawn at 40% opacity.
            alpha =
                if (isReady) 1.0f else 0.4f
        }
    }

    private fun loadAvatar(userId: String?) {
        binding.avatarPhoto.load(userId) {
            lifecycle(viewLifecycleOwner)
            placeholder(com.torletor.app.R.drawable.group_top_placeholder)
        }
    }

    private fun applyTitle(displayName: String?) {
        displayName?.let {
            binding.displayNameText.text = it
        }
    }

    private fun applyDescription(bio: String?) {
        bio?.let {
            binding.bioText.text = fromHtml(it)
        }
    }

    /**
     * Skipped once a header Uri exists, so a chosen image is not replaced by this fallback load.
     */
    private fun loadCoverImageIfEmpty(username: String?) {
        if (viewModel.headerUri == null) {
            binding.coverImage.load(username) {
                this.lifecycle(viewLifecycleOwner)
                listener(
                    onSuccess = { _, _ ->
                        viewModel.setReady(true)
                    }
                )
            }
        }
    }

    private fun handleImageSelected(uri: Uri?) {
        uri?.let { setCoverImage(it) }
    }

    /**
     * Stores the Uri before showing it, so a recreated view can reload it through headerUri.
     */
    private fun setCoverImage(uri: Uri) {
        viewModel.setHeaderUri(uri)
        binding.coverImage.setImageURI(uri)
        viewModel.setReady(true)
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener {
            navigateToNext(it)
        }

        binding.avatarEditButton.setOnClickListener {
            handleAvatarEditClick(it)
        }

        binding.coverEditButton.setOnClickListener {
            handleCoverEditClick(it)
        }

        binding.skipButton.setOnClickListener {
            skipOnboardingStep(it)
        }

        binding.toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
    }

    private fun skipOnboardingStep(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.uploadHeader()
    }

    private fun navigateToNext(@Suppress("UNUSED_PARAMETER") view: View) {
        // runCatching drops any exception thrown by navigate, so a failed navigation leaves the
        // user on this screen instead of crashing.
        findNavController().runCatching {
            navigate(viewModel.ioContext)
        }
    }

    private fun handleAvatarEditClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showPhotoSelectionSheet()
    }

    /**
     * Both edit buttons open the same sheet, and either choice ends in setCoverImage.
     */
    private fun handleCoverEditClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showPhotoSelectionSheet()
    }

    private fun navigateBack(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().navigateUp()
    }

    private fun showPhotoSelectionSheet() {
        val sheet = PhotoSelectionSheet()
        sheet.setListener(object : PhotoSelectionSheet.Listener {
            override fun onTakePhoto() {
                try {
                    // Kept on the view model because the camera result callback only receives a
                    // Boolean. A failure creating the file or launching the camera is reported as
                    // a BaseError through the events LiveData.
                    viewModel.pendingHeaderUri =
                        MediaFiles.createFile(requireContext(), FileCategory.Image)
                    cameraLauncher.launch(viewModel.pendingHeaderUri)
                } catch (e: Exception) {
                    getEventsLiveData().value =
                        BaseError(com.torletor.app.core.ui.R.string.error_failed_to_open_camera, null)
                }
            }

            override fun onChooseFromGallery() {
                try {
                    galleryLauncher.launch("image/*")
                } catch (e: Exception) {
                    getEventsLiveData().value =
                        BaseError(com.torletor.app.core.ui.R.string.error_failed_to_open_gallery, null)
                }
            }
        })
        sheet.show(childFragmentManager, "PhotoSelectionSheet")
    }

    private fun restoreCoverImage(isSuccess: Boolean) {
        if (isSuccess) {
            // The stored Uri is used only when the camera reports success; a cancelled capture
            // leaves the current image unchanged.
            viewModel.pendingHeaderUri?.let { restoredUri ->
                setCoverImage(restoredUri)
            }
        }
    }
}
