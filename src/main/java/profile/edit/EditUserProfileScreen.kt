/*
 * Renders a Compose screen for editing a user's profile: header and avatar images, plus name, bio,
 * location and website text. Route collects the view model's state and hands Screen callbacks that
 * wrap the view model. Screen renders only a Loaded state and leaves when its user is null.
 * EditProfileContent keeps the edits in local state and compares them with the saved values to
 * decide whether saving is allowed. One isSaving flag, watched by a LaunchedEffect, drives two
 * actions: cropping a newly picked avatar, or sending the changed fields and navigating back.
 */
package profile.edit

import android.graphics.Bitmap
import android.net.Uri
import android.text.Html
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import buttons.PrimaryStyle as LargeButtonStyle
import buttons.InvisibleStyle as TopBarButtonStyle
import buttons.BackButton
import buttons.TruthButton
import buttons.TruthTextButton
import coil.compose.AsyncImage
import colors.TruthColors
import com.torletor.app.R
import com.torletor.app.features.profile.ProfilePhotoType
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.TruthDivider
import androidx.compose.material.TopAppBar
import fields.ProfileTextFields
import fields.maxBioLength
import fields.maxFieldLength
import geometry.scaleRect
import imaging.cropBitmap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.support2.LocalIsLoading as LocalShowLoading
import locals.LocalNavHandler as LocalNavigator
import app.images.ImageProcessor
import media.PickerMode
import app.images.UriAccessor
import modifiers.verticalOffset
import photopicker.PhotoPickerBottomSheet
import screens.BaseScreen
import app.chat.model.ProfileSetting
import app.profile.AccountUpdate
import app.theme2.themedColor
import java.util.Locale

/**
 * Stateless holder of the screen's composables; the view model and navigation handler are supplied
 * from outside.
 */
object EditUserProfileScreen : BaseScreen() {

    /**
     * Adapts the view model to Screen's lambdas. A null Uri yields a null bitmap without calling
     * the view model. A null result from saveBitmapToUri makes requireNotNull throw.
     */
    @Composable
    fun Route(viewModel: EditUserProfileViewModel = hiltViewModel()) {
        // Lifecycle-aware collection, so updates stop arriving while the lifecycle is below the
        // started state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Screen(
            uiState = uiState,
            uriAccessor = viewModel.uriAccessor,
            imageProcessor = viewModel.imageProcessor,
            onUriToBitmap = { uri, mutable -> uri?.let { viewModel.loadBitmapFromUri(it, mutable) } },
            onShrinkAvatarBitmap = viewModel::processBitmap,
            onWriteBitmapToTempUri = { requireNotNull(viewModel.saveBitmapToUri(it)) },
            onUpdateProfileInfo = viewModel::updateProfileInfo,
        )
    }

    /**
     * Any state other than Loaded composes nothing at all.
     */
    @Composable
    fun Screen(
        uiState: EditProfileState,
        uriAccessor: UriAccessor,
        imageProcessor: ImageProcessor,
        onUriToBitmap: suspend (Uri?, Boolean) -> Bitmap?,
        onShrinkAvatarBitmap: suspend (Bitmap) -> Pair<Bitmap, Float>?,
        onWriteBitmapToTempUri: suspend (Bitmap) -> Uri,
        onUpdateProfileInfo: suspend (suspend AccountUpdate.() -> Unit) -> Unit,
    ) {
        val navigator = LocalNavigator.current
        if (uiState is EditProfileState.Loaded) {
            // Keyed on the user, so the check runs again whenever the loaded user changes, not
            // only on first composition.
            LaunchedEffect(uiState.user) {
                // Nothing to edit without a user, so leave the screen
                if (uiState.user == null) {
                    navigator.navigateBack()
                }
            }
            // Returning here keeps the form from composing during the frame before the navigation
            // back takes effect.
            val user = uiState.user ?: return
            EditProfileContent(
                user = user,
                uriAccessor = uriAccessor,
                imageProcessor = imageProcessor,
                onUriToBitmap = onUriToBitmap,
                onShrinkAvatarBitmap = onShrinkAvatarBitmap,
                onWriteBitmapToTempUri = onWriteBitmapToTempUri,
                onUpdateProfileInfo = onUpdateProfileInfo,
            )
        }
    }

    /**
     * Owns all edit state for the form. Picker results, crop bounds and the save flag meet here,
     * and the LaunchedEffect on isSaving is the only place that acts on them.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun EditProfileContent(
        user: TorleTorUser,
        uriAccessor: UriAccessor,
        imageProcessor: ImageProcessor,
        onUriToBitmap: suspend (Uri?, Boolean) -> Bitmap?,
        onShrinkAvatarBitmap: suspend (Bitmap) -> Pair<Bitmap, Float>?,
        onWriteBitmapToTempUri: suspend (Bitmap) -> Uri,
        onUpdateProfileInfo: suspend (suspend AccountUpdate.() -> Unit) -> Unit,
    ) {
        val navigator = LocalNavigator.current
        // Set true by either save button and reset by the effect below. Its meaning depends on
        // isCropping when it flips.
        var isSaving by remember { mutableStateOf(false) }
        // With skipHalfExpanded the sheet moves only between hidden and fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        val keyboardController = LocalSoftwareKeyboardController.current
        val scope = rememberCoroutineScope()
        // Last bounds reported by the cropper overlay; the save effect scales them by the shrink
        // factor before cutting pixels.
        var cropRect by remember { mutableStateOf(Rect.Zero) }
        // A picked avatar waits here until it has been cropped
        var tempUri by remember { mutableStateOf<Uri?>(null) }
        // Derived from tempUri, so setting or clearing tempUri alone shows or hides the cropper
        // and the top-bar save button.
        val isCropping = tempUri != null
        var isProcessingPhoto by remember { mutableStateOf(false) }
        var sourceBitmap by remember { mutableStateOf<Bitmap?>(null) }

        // Runs again on each tempUri change. When tempUri returns to null, Route's lambda yields
        // null, so the source bitmap is dropped as well. The true argument requests a mutable
        // bitmap.
        LaunchedEffect(tempUri) {
            sourceBitmap = onUriToBitmap(tempUri, true)
        }

        // Records which slot opened the picker, so the picked image is routed to the header or to
        // the avatar cropper.
        var photoType by remember { mutableStateOf(ProfilePhotoType.None) }
        val savedWebsite = user.website
        val savedLocation = user.location
        // Converts the stored HTML note to trimmed plain text; it is recomputed only when
        // user.note changes. The 0 flag is Html's legacy parsing mode.
        val note = remember(user.note) {
            Html.fromHtml(user.note, 0, null, null).trim().toString()
        }
        // A blank value or one ending in missing.png counts as no image, so the field starts null.
        // With no key, this is computed once, on first composition.
        val initialHeaderUri = remember {
            user.header
                ?.takeUnless { it.isBlank() || it.endsWith("missing.png") }
                ?.let { Uri.parse(it) }
        }
        val initialAvatarUri = remember {
            // Unlike header, avatar is dereferenced without a safe call, so it is treated as a
            // non-null string.
            user.avatar
                .takeUnless { it.isBlank() || it.endsWith("missing.png") }
                ?.let { Uri.parse(it) }
        }
        var headerUri by remember { mutableStateOf(initialHeaderUri) }
        var avatarUri by remember { mutableStateOf(initialAvatarUri) }
        var name by remember { mutableStateOf(TextFieldValue(user.displayName)) }
        var bio by remember { mutableStateOf(TextFieldValue(note)) }
        // A null location or website starts as empty text, matching the empty-string comparisons
        // used later.
        var location by remember { mutableStateOf(TextFieldValue(savedLocation ?: "")) }
        var website by remember { mutableStateOf(TextFieldValue(savedWebsite ?: "")) }

        // Limits are checked on untrimmed text. For example, a name one character over
        // maxFieldLength disables saving even if only spaces make it too long. The bio has its own
        // limit.
        val isValid by remember(name, location, website, bio) {
            mutableStateOf(
                listOf(name, location, website).all { it.text.length <= maxFieldLength } &&
                    bio.text.length <= maxBioLength
            )
        }
        // Text is compared after trimming, so adding only leading or trailing spaces does not
        // count as a change. Images are compared by Uri equality with the initial values.
        val hasChanges by remember(headerUri, avatarUri, name, bio, location, website) {
            mutableStateOf(
                headerUri != initialHeaderUri ||
                    avatarUri != initialAvatarUri ||
                    name.text.trim() != user.displayName ||
                    bio.text.trim() != Html.fromHtml(user.note, 0, null, null).trim().toString() ||
                    location.text.trim() != (savedLocation ?: "") ||
                    website.text.trim() != (savedWebsite ?: "")
            )
        }
        // A blank name blocks saving even when every other field is valid and changed.
        val canSave by remember(isSaving, isValid, hasChanges, name) {
            mutableStateOf(!isSaving && hasChanges && name.text.isNotBlank() && isValid)
        }

        // Runs on every change of isSaving. The early return makes the reset to false at the end a
        // no-op instead of a second save.
        LaunchedEffect(isSaving) {
            if (!isSaving) {
                return@LaunchedEffect
            }
            // While a picked avatar awaits cropping, saving only produces a new local avatar Uri;
            // nothing is sent to the profile yet.
            if (isCropping) {
                // Crop the shrunk avatar and keep it as the new avatar
                val bitmap = sourceBitmap
                if (bitmap != null) {
                    // The pair is the reduced bitmap and the factor used to map crop bounds onto
                    // it. A null result abandons the crop, but tempUri is still cleared below.
                    val shrunk = onShrinkAvatarBitmap(bitmap)
                    if (shrunk != null) {
                        // roundOut widens the float rectangle to the enclosing integer one; for
                        // example, left 10.2 and right 20.7 become 10 and 21.
                        val rectF = scaleRect(shrunk.second, cropRect).toAndroidRectF()
                        val rect = android.graphics.Rect()
                        rectF.roundOut(rect)
                        val cropped = cropBitmap(shrunk.first, rect)
                        if (cropped != null) {
                            // The new avatar now differs from initialAvatarUri, which makes
                            // hasChanges true and enables the bottom save button.
                            avatarUri = onWriteBitmapToTempUri(cropped)
                        }
                    }
                }
            } else {
                // Only values that differ from the user's current profile are sent
                onUpdateProfileInfo {
                    // Each value is copied into a local before comparison, so the check and the
                    // setValue call use the same snapshot of the state.
                    val header = headerUri
                    setValue(ProfileSetting.HEADER, if (header == initialHeaderUri) null else header)
                    val avatar = avatarUri
                    setValue(ProfileSetting.AVATAR, if (avatar == initialAvatarUri) null else avatar)
                    val displayName = name.text.trim()
                    setValue(ProfileSetting.DISPLAY_NAME, if (displayName == user.displayName) null else displayName)
                    val noteText = bio.text.trim()
                    setValue(
                        ProfileSetting.NOTE,
                        if (noteText == Html.fromHtml(user.note, 0, null, null).trim().toString()) null else noteText,
                    )
                    val websiteText = website.text.trim()
                    setValue(ProfileSetting.WEBSITE, if (websiteText == (user.website ?: "")) null else websiteText)
                    val locationText = location.text.trim()
                    setValue(ProfileSetting.LOCATION, if (locationText == (user.location ?: "")) null else locationText)
                }
                // Reached only after onUpdateProfileInfo returns, so the screen closes once the
                // update call has finished.
                navigator.navigateBack()
            }
            // Clearing tempUri ends cropping and, through the effect above, clears sourceBitmap.
            // Resetting isSaving re-enables both save paths.
            tempUri = null
            isSaving = false
        }

        // onPhotoSelected turns on the progress state as soon as a photo is chosen.
        // onPhotoProcessed applies the result by photoType: a header is used directly, while an
        // avatar goes through the cropper first. It waits one second before clearing the progress
        // state. A result with photoType None is ignored.
        PhotoPickerBottomSheet(
            sheetState = sheetState,
            uriAccessor = uriAccessor,
            imageProcessor = imageProcessor,
            pickerMode = PickerMode.SingleImage,
            onPhotoProcessed = { _, uri ->
                when (photoType) {
                    ProfilePhotoType.Header -> headerUri = uri
                    ProfilePhotoType.Avatar -> tempUri = uri
                    ProfilePhotoType.None -> Unit
                }
                delay(1000L)
                isProcessingPhoto = false
            },
            onPhotoSelected = { isProcessingPhoto = true },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background),
            ) {
                // The top-bar save button applies only to cropping. Zero alpha hides it while it
                // keeps its place in the bar, and the enabled flag stops taps on it when it is not
                // visible.
                TopAppBar(
                    title = { Text(text = stringResource(R.string.edit_profile)) },
                    navigationIcon = { BackButton() },
                    actions = {
                        TruthTextButton(
                            text = stringResource(R.string.save),
                            style = TopBarButtonStyle,
                            modifier = Modifier.alpha(if (isCropping) 1f else 0f),
                            enabled = isCropping,
                            onClick = { isSaving = true },
                        )
                    },
                    backgroundColor = Color.Transparent,
                )
                // Stacks the scrolling form and the cropper overlay in the same area.
                Box(modifier = Modifier.fillMaxSize()) {
                    val scrollState = rememberScrollState()
                    // IME and navigation-bar padding keep the fields clear of the keyboard and the
                    // system bar while the column scrolls.
                    Column(
                        modifier = Modifier
                            .imePadding()
                            .navigationBarsPadding()
                            .verticalScroll(scrollState),
                    ) {
                        val focusManager = LocalFocusManager.current
                        // Before opening the sheet, onPhotoClick clears focus and hides the
                        // keyboard. The sheet is shown from a coroutine because show suspends.
                        HeaderAndAvatarContent(
                            headerUri = headerUri,
                            avatarUri = avatarUri,
                            isSaving = isSaving,
                            isProcessingPhoto = isProcessingPhoto,
                            photoType = photoType,
                            onPhotoClick = { type ->
                                photoType = type
                                focusManager.clearFocus(force = true)
                                keyboardController?.hide()
                                scope.launch { sheetState.show() }
                            },
                        )
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            val fieldModifier = Modifier.fillMaxWidth()
                            ProfileTextFields.NameField(
                                value = name,
                                onValueChange = { name = it },
                                modifier = fieldModifier,
                            )
                            ProfileTextFields.BioField(
                                value = bio,
                                onValueChange = { bio = it },
                                modifier = fieldModifier,
                            )
                            ProfileTextFields.LocationField(
                                value = location,
                                onValueChange = { location = it },
                                modifier = fieldModifier,
                            )
                            ProfileTextFields.WebsiteField(
                                value = website,
                                onValueChange = { website = it },
                                modifier = fieldModifier,
                            )
                            TruthDivider()
                            // The label is uppercased with the device's default locale. The button
                            // is enabled only through canSave.
                            TruthButton(
                                text = stringResource(R.string.save).uppercase(Locale.getDefault()),
                                style = LargeButtonStyle,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
                                enabled = canSave,
                                onClick = { isSaving = true },
                            )
                        }
                    }
                    // Covers the form with the cropper while an avatar awaits cropping. It appears
                    // at once and fades out after saving clears tempUri. The cropper switches to
                    // circular while the crop is being saved.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = isCropping,
                        enter = EnterTransition.None,
                        exit = fadeOut(),
                    ) {
                        val bitmap = sourceBitmap
                        if (bitmap != null) {
                            AvatarCropperUi(
                                avatarBitmap = bitmap,
                                circular = isSaving,
                                onCropBoundsChanged = { cropRect = it },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the clickable header banner, a progress bar and the clickable avatar. Each click
     * reports its photo type to the caller.
     */
    @Composable
    private fun HeaderAndAvatarContent(
        headerUri: Uri?,
        avatarUri: Uri?,
        isSaving: Boolean,
        isProcessingPhoto: Boolean,
        photoType: ProfilePhotoType,
        onPhotoClick: (ProfilePhotoType) -> Unit,
    ) {
        // The banner keeps a 2:1 width-to-height ratio, and its background colour follows the
        // light or dark theme.
        Box(
            modifier = Modifier
                .aspectRatio(2f)
                .clickable { onPhotoClick(ProfilePhotoType.Header) }
                .background(themedColor(TruthColors.HeaderLight, TruthColors.HeaderDark)),
        ) {
            // Animates between the old and new header image whenever headerUri changes.
            AnimatedContent(
                targetState = headerUri,
                modifier = Modifier.align(Alignment.Center),
                contentAlignment = Alignment.Center,
                label = "header",
            ) { uri ->
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        // Because && binds tighter than ||, the bar shows whenever saving is in progress, or while
        // a header photo is being processed.
        AnimatedVisibility(visible = isSaving || isProcessingPhoto && photoType == ProfilePhotoType.Header) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The loading flag is true only while an avatar pick is being processed, so the header's
        // progress bar and the avatar's loading state never show for the same pick.
        CompositionLocalProvider(
            LocalShowLoading provides (isProcessingPhoto && photoType == ProfilePhotoType.Avatar),
        ) {
            // A null avatarUri passes a null url. verticalOffset receives -50, which shifts the
            // avatar upward.
            Avatar(
                url = avatarUri?.toString(),
                size = AvatarSize.Large,
                modifier = verticalOffset(-50, Modifier.padding(horizontal = 16.dp)),
                onClick = { onPhotoClick(ProfilePhotoType.Avatar) },
            )
        }
    }
}
