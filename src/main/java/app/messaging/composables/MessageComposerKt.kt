/*
 * Builds the chat input row: two buttons that hide the keyboard before asking to pick or capture
 * media, the bordered text field with its attachment strip, and a character counter above the send
 * button. Text and attachments come from the caller through the TextFieldState and the newMedia
 * map, and every action goes back out through callbacks. Content the field receives is passed to
 * the supplied ReceiveContentListener. Whether send is enabled depends on the text length against
 * the instance's character limit, on any attachments still loading, and on whether there is
 * anything to send.
 */
package app.messaging.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.contentReceiver
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.chat.compose.ChatMediaItem
import app.common.config.LocalInstanceConfiguration
import app.common.theme.BrandColors
import app.common.theme.GrayColors
import app.theme2.themed
import app.theme2.themedColor
import buttons.AppIconButton
import app.compose.singletons.clearFocusOnKeyboardDismiss
import app.common.ui.withShape
import app.common.util.characterCount
import com.torletor.core.ui.common.components.basic.CharacterCounter
import kotlinx.coroutines.flow.map
import java.util.UUID
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.res.stringResource
import com.torletor.app.R

/**
 * The caller owns the text state and the attachment map. Setting enabled to false disables the two
 * media buttons, the field and the send button together.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("MagicNumber", "kotlin:S107")
@Composable
fun MessageComposer(
    state: TextFieldState,
    newMedia: Map<UUID, ChatMediaItem>,
    receiveContentListener: ReceiveContentListener,
    onSend: () -> Unit,
    onCaptureMedia: () -> Unit,
    onAddMedia: () -> Unit,
    onRemoveMediaClicked: (UUID) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val instanceConfiguration = LocalInstanceConfiguration.current

    // Fall back to 1000 characters when the config sets no limit
    val maxCharacters = remember(instanceConfiguration) {
        // Keyed on the configuration, so the limit is read again only when a different
        // configuration is provided.
        instanceConfiguration.chats?.maxCharacters ?: 1000
    }
    val isAllowedToSendMediaItems = remember(newMedia) {
        // Any Placeholder entry blocks sending until it is replaced. An empty map counts as
        // allowed.
        newMedia.values.none { it is ChatMediaItem.Placeholder }
    }
    // The same flag also tells the decoration whether to show the media strip.
    val hasHasMediaToSend = remember(newMedia) { newMedia.isNotEmpty() }

    val compTextNotBlank by remember {
        // snapshotFlow emits again after each text edit. The initial false lasts only until the
        // flow's first emission.
        snapshotFlow(state::text).map { !it.isBlank() }
    }.collectAsState(initial = false)
    val compTextExceedsMaxLength by remember(maxCharacters) {
        // Keyed on maxCharacters, so a new limit rebuilds the flow. With a limit of 1000, a count
        // of 1001 makes this true and disables send.
        snapshotFlow(state::text).map { it.characterCount() > maxCharacters }
    }.collectAsState(initial = false)
    // The two remember keys are plain values, so the derived state is rebuilt when they change.
    // The two text flags are States that are read inside the block, so text edits update it
    // without a rebuild. For example, blank text with one finished image gives false, true and
    // true, which enables send.
    val isSendEnabled by remember(hasHasMediaToSend, isAllowedToSendMediaItems) {
        derivedStateOf {
            // text within the limit, no placeholder media, and text or media to send
            !compTextExceedsMaxLength &&
                isAllowedToSendMediaItems &&
                (hasHasMediaToSend || compTextNotBlank)
        }
    }
    // Each pair is resolved to the color for the current light or dark theme.
    val focusedBorderColor = themedColor(BrandColors.LightTheme, BrandColors.DarkTheme)
    val unfocusedBorderColor = themedColor(GrayColors.LightTheme, GrayColors.DarkTheme)

    // The background is applied before the caller's modifier, so it also covers any padding the
    // caller adds.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .then(modifier)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The keyboard is hidden first, so it does not stay over the media picker that the
            // callback opens.
            AppIconButton(
                onClick = {
                    keyboardController?.hide()
                    onAddMedia()
                },
                imageVector = Icons.Outlined.Image,
                modifier = Modifier.withShape(CircleShape),
                enabled = enabled,
                iconSize = 24.dp,
                contentDescription = stringResource(R.string.chat_add_media),
            )
            AppIconButton(
                onClick = {
                    keyboardController?.hide()
                    onCaptureMedia()
                },
                imageVector = Icons.Outlined.PhotoCamera,
                modifier = Modifier.withShape(CircleShape),
                enabled = enabled,
                iconSize = 24.dp,
                contentDescription = stringResource(R.string.chat_capture_media),
            )
        }

        // This interaction source is shared with the text field, so its focus can be observed
        // here.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        // Chooses the brand color when the field is focused and gray otherwise.
        val borderColorTarget by remember {
            derivedStateOf { if (isFocused) focusedBorderColor else unfocusedBorderColor }
        }
        // The State itself, not its value, is handed to the decoration, so the animated color is
        // read there.
        val borderColor = animateColorAsState(targetValue = borderColorTarget)

        // weight(1f) gives the field all the width left between the media buttons and the send
        // column. contentReceiver routes received content to the caller's listener.
        BasicTextField(
            state = state,
            modifier = Modifier
                .weight(1f)
                .clearFocusOnKeyboardDismiss(true)
                .contentReceiver(receiveContentListener),
            enabled = enabled,
            inputTransformation = messageInputTransformation,
            textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colors.onSurface),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
            ),
            interactionSource = interactionSource,
            cursorBrush = themed(SolidColor(BrandColors.LightTheme), SolidColor(BrandColors.DarkTheme)),
            decorator = MessageComposerDecoration(
                borderColor = borderColor,
                showMedia = hasHasMediaToSend,
                newMedia = newMedia,
                onRemoveMediaClicked = onRemoveMediaClicked,
            ),
        )

        Spacer(modifier = Modifier.width(4.dp))

        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reads state.text directly, so the counter recomposes after each edit.
            CharacterCounter(state.text.characterCount(), maxCharacters)

            // Send needs both the composer-wide enabled flag and the derived send condition.
            AppIconButton(
                onClick = onSend,
                imageVector = Icons.Outlined.Send,
                modifier = Modifier
                    .withShape(CircleShape)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                enabled = enabled && isSendEnabled,
                iconSize = 24.dp,
                contentDescription = stringResource(R.string.chat_send),
            )
        }

        Spacer(modifier = Modifier.width(4.dp))
    }
}
