/*
 * Renders the scrollable form for editing a group's details: a tappable header image with the
 * avatar overlapping its lower edge, an optional hint, name and description fields, optional
 * caller content and a caller-supplied bottom button. It keeps no state of its own beyond the
 * scroll position. Text, URIs, loading flags and errors all come in as parameters, and edits and
 * taps go out through callbacks, so the caller must feed new values back to see changes.
 * EditGroupDetailsContent lays out the column and hands the image inputs to GroupHeaderAndAvatar,
 * which clears focus and hides the keyboard before forwarding a photo tap.
 */
package app.groups.components

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.appFontFamily as AppFontFamily
import app.theme2.GrayPalette.gray400
import app.theme2.GrayPalette.gray300
import app.theme2.GrayPalette.gray200
import app.theme2.GrayPalette.white as NeutralWhite
import app.theme2.GrayPalette.gray400 as SurfaceContentDark
import app.theme2.GrayPalette.gray200 as SurfaceContentLight
import app.theme2.GrayPalette.gray100 as SurfaceDark
import app.theme2.GrayPalette.gray600 as SurfaceLight
import app.theme2.smallTextStyle as hintText
import app.theme2.themedColor
import buttons.AppIconButton
import buttons.IconButtonStyle
import app.ui.icons.DisabledFieldIcon
import coil.compose.rememberAsyncImagePainter
import app.support2.LocalShimmerDelay as LocalPlaceholderDelay
import app.support2.LocalIsLoading as LocalShowPlaceholder
import app.compose.singletons.shimmer as loadingPlaceholder
import app.ui.textfield.AppTextField
import app.extension.isMissingImage as isNullOrEmpty
import com.torletor.core.ui.common.components.basic.DividerThickness as BasicDivider
import app.groups.components.EditGroupDetailsAvatar as EditGroupAvatar
import com.torletor.core.ui.common.components.basic.VerticalSpacer

/**
 * Read-only is split across the fields: the name field is enabled by isGroupNameEditable alone,
 * while the description field and the header and add-photo controls follow isReadOnly. A caller
 * that wants everything locked must set both flags.
 */
@Composable
fun EditGroupDetailsContent(
    headerUri: Uri?,
    avatarUri: Uri?,
    groupName: String,
    groupDescription: String,
    isHeaderLoading: Boolean,
    isAvatarLoading: Boolean,
    groupNameMaxLength: Int,
    groupDescriptionMaxLength: Int,
    isUploading: Boolean,
    isGroupNameEditable: Boolean,
    isReadOnly: Boolean,
    hideDetailsHint: Boolean,
    isGroupNameError: Boolean,
    isGroupDescriptionError: Boolean,
    groupNameErrorMessage: String?,
    groupDescriptionErrorMessage: String?,
    contentPadding: PaddingValues,
    onGroupNameChanged: (String) -> Unit,
    onGroupDescriptionChanged: (String) -> Unit,
    bottomButtonContent: @Composable () -> Unit,
    onRemoveHeaderImage: () -> Unit,
    onAddHeaderPhotoClicked: () -> Unit,
    onAddAvatarPhotoClicked: () -> Unit,
    modifier: Modifier = Modifier,
    additionalContent: (@Composable (PaddingValues) -> Unit)? = null,
) {
    // verticalScroll comes before padding, so contentPadding sits inside the scrolled content and
    // scrolls away with it rather than staying fixed at the viewport edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
    ) {
        GroupHeaderAndAvatar(
            headerUri = headerUri,
            avatarUri = avatarUri,
            isHeaderLoading = isHeaderLoading,
            isAvatarLoading = isAvatarLoading,
            isUploading = isUploading,
            isReadOnly = isReadOnly,
            onRemoveHeaderImage = onRemoveHeaderImage,
            onAddHeaderPhoto = onAddHeaderPhotoClicked,
            onAddAvatarPhoto = onAddAvatarPhotoClicked,
        )

        // The 8dp spacer lives inside the condition, so hiding the hint removes its gap as well
        // and the name field follows the header's reserved space with only the next spacer.
        if (!hideDetailsHint) {
            VerticalSpacer(8.dp)
            Text(
                text = stringResource(R.string.edit_group_details_hint),
                color = themedColor(gray200, gray300),
                style = MaterialTheme.typography.hintText,
            )
        }

        VerticalSpacer(8.dp)
        // Character counting and the maxLength cap are passed through to AppTextField, and the
        // error flag and message are passed separately, so the caller decides when the name counts
        // as invalid.
        AppTextField(
            value = groupName,
            onValueChange = onGroupNameChanged,
            enabled = isGroupNameEditable,
            singleLine = true,
            isError = isGroupNameError,
            placeholder = { Text(text = stringResource(R.string.group_name_placeholder)) },
            trailingIcon = {
                // Shown while the name can't be edited
                if (!isGroupNameEditable) {
                    // The lock icon mirrors the enabled flag, so a disabled name field always
                    // shows the locked marker and an editable one shows no trailing icon.
                    Icon(
                        imageVector = DisabledFieldIcon,
                        contentDescription = stringResource(R.string.field_locked_content_description),
                        tint = themedColor(gray300, gray400),
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next,
            ),
            maxLength = groupNameMaxLength,
            showCharacterCount = true,
            errorMessage = groupNameErrorMessage,
        )

        VerticalSpacer(12.dp)
        // The description is multi-line with a 96dp minimum height. Because it still uses
        // ImeAction.Next, the keyboard action key moves focus on rather than acting as a plain
        // line break.
        AppTextField(
            value = groupDescription,
            onValueChange = onGroupDescriptionChanged,
            enabled = !isReadOnly,
            singleLine = false,
            isError = isGroupDescriptionError,
            placeholder = { Text(text = stringResource(R.string.group_description_placeholder)) },
            trailingIcon = {
                if (isReadOnly) {
                    // The description uses the same lock icon and tint as the name field but keys
                    // it off isReadOnly, matching its own enabled condition.
                    Icon(
                        imageVector = DisabledFieldIcon,
                        contentDescription = stringResource(R.string.field_locked_content_description),
                        tint = themedColor(gray300, gray400),
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next,
            ),
            maxLength = groupDescriptionMaxLength,
            showCharacterCount = true,
            errorMessage = groupDescriptionErrorMessage,
            minHeight = 96.dp,
        )

        // When caller content is present, the gap before the button grows from 16dp to 16dp, then
        // the content, then 16dp and a divider, then 16dp. The same contentPadding the column uses
        // is handed to that content.
        if (additionalContent != null) {
            VerticalSpacer(16.dp)
            additionalContent(contentPadding)
            VerticalSpacer(16.dp)
            BasicDivider()
        }

        VerticalSpacer(16.dp)
        bottomButtonContent()
        // The 30dp trailing space keeps the button clear of the scroll end.
        VerticalSpacer(30.dp)
    }
}

// Header image area with the group avatar overlapping its bottom edge
@Composable
private fun GroupHeaderAndAvatar(
    headerUri: Uri?,
    avatarUri: Uri?,
    isHeaderLoading: Boolean,
    isAvatarLoading: Boolean,
    isUploading: Boolean,
    isReadOnly: Boolean,
    onRemoveHeaderImage: () -> Unit,
    onAddHeaderPhoto: () -> Unit,
    onAddAvatarPhoto: () -> Unit,
) {
    // Both are read once here and shared by the header tap and the avatar tap below, so each entry
    // point to the photo flow dismisses typing the same way.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The offset on the avatar does not change its measured size, so this 48dp bottom padding is
    // what reserves room under the header. The avatar's bottom is aligned to the header's bottom
    // and then pushed 50dp down, ending 2dp past this padding.
    Box(modifier = Modifier.padding(bottom = 48.dp)) {
        // The modifiers run in order: the rounded background is drawn, then clip keeps the click
        // ripple inside the same 12dp corners, and aspectRatio sets the height from the width. For
        // example, 360dp wide gives about 158.6dp tall.
        Box(
            modifier = Modifier
                .background(themedColor(SurfaceLight, SurfaceDark), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable(enabled = !isReadOnly && !isHeaderLoading && !isUploading) {
                    // Focus is cleared with force and the keyboard hidden first, so a text field
                    // neither holds focus nor keeps the keyboard up while the photo flow starts.
                    focusManager.clearFocus(force = true)
                    keyboardController?.hide()
                    onAddHeaderPhoto()
                }
                .aspectRatio(2.27f)
        ) {
            // These locals are provided only around the header Image. Content outside this block,
            // including the avatar, sees whatever values enclose this composable.
            CompositionLocalProvider(
                LocalShowPlaceholder provides isHeaderLoading,
                LocalPlaceholderDelay provides 0L,
            ) {
                Image(
                    painter = rememberAsyncImagePainter(headerUri),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .loadingPlaceholder(),
                    contentScale = ContentScale.Crop,
                )
            }

            // The 20% black scrim fades in whenever headerUri is non-null, darkening the photo
            // behind the white controls.
            AnimatedVisibility(
                visible = headerUri != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.2f))
                )
            }

            // Content colour is chosen by a plain null check: the themed grays when there is no
            // URI, white otherwise.
            val contentColor = if (headerUri == null) {
                themedColor(SurfaceContentLight, SurfaceContentDark)
            } else {
                NeutralWhite
            }

            // This outer check and the visible flag test the same URI condition. The fade
            // therefore animates read-only changes, while a URI that becomes missing removes the
            // block without a fade.
            if (!headerUri.isNullOrEmpty()) {
                AnimatedVisibility(
                    visible = !isReadOnly && !headerUri.isNullOrEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 16.dp, bottom = 16.dp),
                        contentAlignment = Alignment.BottomEnd,
                    ) {
                        // A 30% black backing in the small theme shape keeps the remove icon
                        // visible over bright photos.
                        Box(
                            modifier = Modifier.background(
                                Color.Black.copy(alpha = 0.3f),
                                MaterialTheme.shapes.small,
                            )
                        ) {
                            AppIconButton(
                                onClick = onRemoveHeaderImage,
                                imageVector = ImageVector.vectorResource(R.drawable.ic_remove),
                                style = IconButtonStyle,
                                contentDescription = stringResource(R.string.remove_header_photo),
                            )
                        }
                    }
                }
            }

            // The add-photo prompt appears only when editing is allowed and the header URI check
            // fails, so it and the remove button are never shown together.
            if (!isReadOnly && headerUri.isNullOrEmpty()) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_add_photo),
                        contentDescription = stringResource(R.string.add_header_photo_content_description),
                        tint = contentColor,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = stringResource(R.string.add_header_photo),
                        color = contentColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                        lineHeight = 16.sp,
                    )
                }
            }
        }

        // Arguments are positional, so their order must match EditGroupAvatar's parameters. The
        // click lambda repeats the header's focus and keyboard dismissal before calling
        // onAddAvatarPhoto.
        EditGroupAvatar(
            avatarUri,
            isAvatarLoading,
            isUploading,
            isReadOnly,
            {
                focusManager.clearFocus(force = true)
                keyboardController?.hide()
                onAddAvatarPhoto()
            },
            Modifier
                .align(Alignment.BottomStart)
                .offset(y = 50.dp),
        )
    }
}
