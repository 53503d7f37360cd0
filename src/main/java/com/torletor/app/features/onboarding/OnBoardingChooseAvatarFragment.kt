/*
 * Lets the user choose an avatar from the camera or gallery, sends the picked image to an edit
 * destination, shows the edited result and uploads it. State lives in the activity-scoped
 * OnBoardingViewModel. pendingAvatarUri carries the camera output location across the camera
 * launch, and avatarBitmap carries the edited image back. The flow runs: selection sheet, then
 * launcher, then startEditPhoto, then the "editPhotoKey" result listener, which displays the
 * bitmap.
 */
package com.torletor.app.features.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import coil.imageLoader
import coil.request.ImageRequest
import com.torletor.app.R
import com.torletor.app.common.util.FileCategory
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOnboardingChooseAvatarBinding
import javax.inject.Inject
import photo.PhotoSelectionSheet
import state.ShouldOnboardManager
import storage.ImageStorage

@AndroidEntryPoint
class OnBoardingChooseAvatarFragment : BaseFragment<FragmentOnboardingChooseAvatarBinding>() {
    private val viewModel by activityViewModels<OnBoardingViewModel>()

    @Inject
    lateinit var shouldOnBoardManager: ShouldOnboardManager

    /**
     * TakePicture only reports success, so the written image is found again through
     * viewModel.pendingAvatarUri. That value was set just before launch. Launchers are registered
     * as field initializers because registration must happen before the fragment is created.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                viewModel.pendingAvatarUri?.let {
                    startEditPhoto(it)
                }
            }
        }

    /**
     * GetContent returns null when the user cancels, and then nothing happens.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                startEditPhoto(uri)
            }
        }

    override fun createBinding(inflater: LayoutInflater) = FragmentOnboardingChooseAvatarBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shouldOnBoardManager.setShouldOnBoard(false)
        // The result bundle is ignored; the edited image is read from viewModel.avatarBitmap,
        // which the edit destination is expected to fill.
        setFragmentResultListener("editPhotoKey") { _, _ ->
            val bitmap = viewModel.avatarBitmap

            bitmap?.let {
                binding.avatarPhoto.setImageBitmap(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val observer = binding.root.viewTreeObserver
        if (observer.isAlive) {
            // Before layout, bottomContainer has zero height. The listener waits for the first
            // pass, removes itself, then pads the content bottom by that height so the content is
            // not hidden behind it.
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.contentContainer.setPadding(
                        binding.contentContainer.paddingLeft,
                        binding.contentContainer.paddingTop,
                        binding.contentContainer.paddingRight,
                        binding.bottomContainer.height
                    )
                }
            })
        }

        // An existing bitmap, for example after the view is recreated, wins over loading the
        // remote avatar from userIdLive.
        viewModel.avatarBitmap?.let {
            binding.avatarPhoto.setImageBitmap(it)
        } ?: run {
            observe(viewModel.userIdLive, ::showAvatarPreview)
        }
        observe(viewModel.hasAvatarLive, ::updateSaveEnabled)
        bindClickListeners()
    }

    private fun updateSaveEnabled(enabled: Boolean) {
        binding.resetButton.isEnabled = enabled
        // A disabled button is dimmed to 40% opacity.
        binding.resetButton.alpha = if (enabled) 1.0F else 0.4F
    }

    private fun showAvatarPreview(url: String) {
        // Late emissions of userIdLive do nothing once a bitmap is set, so the remote image never
        // overwrites a chosen photo.
        viewModel.avatarBitmap?.let { return }

        binding.avatarPhoto.let {
            // The request is bound to the view lifecycle, so Coil drops it when the view is
            // destroyed.
            val request = ImageRequest.Builder(it.context)
                .data(url)
                .target(it)
                .lifecycle(viewLifecycleOwner.lifecycle)
                .placeholder(R.drawable.avatar_drawable_large)
                .build()
            it.context.imageLoader.enqueue(request)
        }
    }

    override fun getLoadingState(): LiveData<Boolean> = viewModel.isLoadingLive

    override fun getMessageFlow(): MutableLiveData<Pair<Int, String?>> = viewModel.messageFlow

    private fun bindClickListeners() {
        binding.choosePhotoButton.setOnClickListener(::onChoosePhotoClicked)
        binding.resetButton.setOnClickListener(::onResetClicked)
        binding.cameraButton.setOnClickListener(::onCamClicked)
    }

    private fun onChoosePhotoClicked(view: View) {
        showPhotoSelectionSheet()
    }

    private fun onResetClicked(view: View) {
        // resetButton uploads the avatar; it is enabled only while hasAvatarLive is true.
        viewModel.uploadAvatar()
    }

    private fun onCamClicked(view: View) {
        // runCatching discards any exception from navigate, so a failed navigation does not crash
        // the tap.
        findNavController().runCatching {
            navigate(ImageUriFactory.cameraUri())
        }
    }

    private fun showPhotoSelectionSheet() {
        val sheet = PhotoSelectionSheet()
        val callbacks =
            object : PhotoSelectionSheet.Callbacks {
                override fun onCameraSelected() {
                    try {
                        // The URI is stored before launch, so the camera callback can find it. Any
                        // failure while creating or launching shows error_take_photo.
                        val uri = ImageStorage.save(requireContext(), FileCategory.Image)
                        viewModel.pendingAvatarUri = uri
                        cameraLauncher.launch(uri)
                    } catch (e: Exception) {
                        getMessageFlow().value = Pair(R.string.error_take_photo, null)
                    }
                }

                override fun onGallerySelected() {
                    try {
                        // The MIME filter limits picking to images. If launching throws,
                        // error_pick_photo is shown.
                        galleryLauncher.launch("image/*")
                    } catch (e: Exception) {
                        getMessageFlow().value = Pair(R.string.error_pick_photo, null)
                    }
                }
            }
        sheet.setCallbacks(callbacks)
        sheet.show(childFragmentManager, "PhotoSelectionSheet")
    }

    private fun startEditPhoto(uri: Uri) {
        findNavController().runCatching {
            // The edit screen is reached through a URI built from the picked image URI.
            navigate(ImageUriFactory.editUri(uri))
        }
    }
}
