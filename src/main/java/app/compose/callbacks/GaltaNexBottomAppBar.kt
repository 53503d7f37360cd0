/*
 * Draws the composer's bottom bar, switching between a continue bar with an upload progress fill
 * and an edit bar of composing actions. ComposerBottomAppBar picks the variant from the UI state
 * and slides between them, while ComposeEditBar derives an EditBarState, registers the media
 * pickers and lays out the action row, character counter and an optional share-with-followers row.
 * User actions leave through ComposerCallbacks or the two lambda parameters. The only local state
 * is the measured height of the share row, used to size its slide animation.
 */
package app.compose.callbacks

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import motion.ProgressEasing
import app.galtanex.GaltaNexUiState as ComposeState
import app.galtanex.PollState
import util.themedColor
import theme.appColors
import theme.appTypography
import app.theme2.AppColors
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.ui.checkbox.ComposerCheckbox
import app.util.progressFraction
import buttons.IconActionButton
import com.torletor.core.ui.common.components.basic.CharacterCounter
import com.torletor.core.ui.common.components.basic.HorizontalDivider
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.WeightSpacer

@Composable
fun ComposerBottomAppBar(
    uiState: ComposeState,
    callbacks: ComposerCallbacks,
    onCaptureMediaClicked: () -> Unit,
    onScheduleTruthClick: () -> Unit,
    remainingMediaCount: Int,
    modifier: Modifier = Modifier,
) {
    // The content key limits the slide and fade to flips of showContinueBottomBar, so other
    // changes to the state recompose the current bar in place without animating.
    AnimatedContent(
        targetState = uiState,
        transitionSpec = {
            (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { it } + fadeOut())
        },
        contentKey = ComposeState::showContinueBottomBar,
    ) { state ->
        if (state.showContinueBottomBar) {
            // Eases toward the fraction from progressFraction over 3000 ms with ProgressEasing, so
            // jumps in upload progress show as a gradual fill rather than steps.
            val progress by animateFloatAsState(
                targetValue = progressFraction(uiState.uploadProgress),
                animationSpec = tween(durationMillis = 3000, easing = ProgressEasing),
            )
            ContinueBottomBar(progress, callbacks::continueClicked, callbacks::editClicked, modifier)
        } else {
            ComposeEditBar(state, callbacks, onCaptureMediaClicked, onScheduleTruthClick, remainingMediaCount, modifier)
        }
    }
}

/**
 * Turns the state into the action row and share option, passing media picks and toggles to the
 * callbacks and forwarding capture and schedule clicks to the given lambdas.
 */
@Composable
private fun ComposeEditBar(
    uiState: ComposeState,
    callbacks: ComposerCallbacks,
    onCaptureMediaClicked: () -> Unit,
    onScheduleTruthClick: () -> Unit,
    remainingMediaCount: Int,
    modifier: Modifier = Modifier,
) {
    // Only the Create state can offer sharing with followers. Every other state gets false for
    // both visible and checked, which keeps the share row and its divider hidden.
    val editBarState: EditBarState = when (uiState) {
        is ComposeState.Create -> EditBarState.Default(
            uiState.characterCount,
            uiState.characterLimit,
            uiState.isShareWithFollowersOptionVisible,
            uiState.isShareWithFollowersChecked,
        )
        else -> EditBarState.Default(uiState.characterCount, uiState.characterLimit, false, false)
    }

    // The single picker returns a nullable Uri, and listOfNotNull turns a cancelled pick into an
    // empty list, so onAddMedia always receives a list.
    val singleMediaPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        callbacks.onAddMedia(listOfNotNull(uri))
    }
    // The multiple-media picker needs a limit of at least 2.
    val multipleMediaPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(remainingMediaCount.coerceAtLeast(2))
    ) { allUris ->
        callbacks.onAddMedia(allUris)
    }

    // Children that read LocalContentColor without a colour of their own use the light or dark
    // content colour returned by themedColor.
    CompositionLocalProvider(
        LocalContentColor provides themedColor(AppColors.contentLight, AppColors.contentDark)
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 56.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HorizontalSpacer(8.dp)
                BottomAppBarActionButton(
                    BottomSheetItem.AddMedia,
                    uiState.canAddMedia,
                    onClick = {
                        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                        when (remainingMediaCount) {
                            // With no slots left nothing opens. With one slot the single picker is
                            // used, because the multiple picker cannot be limited to 1. For
                            // example, a remainingMediaCount of 3 opens the multiple picker capped
                            // at 3.
                            0 -> Unit
                            1 -> singleMediaPicker.launch(request)
                            else -> multipleMediaPicker.launch(request)
                        }
                    },
                )
                // Capture is gated by canAddMedia in the same way as AddMedia, but it does not
                // check remainingMediaCount itself.
                BottomAppBarActionButton(BottomSheetItem.CaptureMedia, uiState.canAddMedia, onCaptureMediaClicked)
                // The key is only whether a poll exists, so the scale and fade play when a poll is
                // added or removed, not when its options change. Both poll buttons are disabled
                // while a status is being edited.
                AnimatedContent(
                    targetState = uiState.scheduledPollOptions,
                    transitionSpec = {
                        (scaleIn() + fadeIn()) togetherWith (scaleOut() + fadeOut())
                    },
                    contentAlignment = Alignment.Center,
                    contentKey = { it is PollState.NoPoll },
                ) { pollState ->
                    when (pollState) {
                        is PollState.ComposingPoll -> BottomAppBarActionButton(
                            BottomSheetItem.RemovePoll,
                            !uiState.isEditingStatus,
                            callbacks::removePollClicked,
                        )
                        is PollState.NoPoll -> BottomAppBarActionButton(
                            BottomSheetItem.AddPoll,
                            !uiState.isEditingStatus,
                            callbacks::addPollClicked,
                        )
                    }
                }
                if (uiState.showScheduleButton) {
                    // When the button is shown it is always enabled.
                    BottomAppBarActionButton(BottomSheetItem.Schedule, true, onScheduleTruthClick)
                }
                WeightSpacer(false)
                // Normal counts use the small text style in the light colour, and the second
                // style, in the theme's error colour, is the one passed for an exceeded limit.
                CharacterCounter(
                    editBarState.characterCount,
                    editBarState.characterLimit,
                    textStyle = AppTheme.smallTextStyle(appTypography())
                        .copy(color = ColorDefaults.lightColors(appColors())),
                    limitExceededTextStyle = AppTheme.smallTextStyle(appTypography())
                        .copy(color = appColors().error),
                    showLimit = true,
                    animated = true,
                )
                HorizontalSpacer(16.dp)
            }

            // A single transition drives both the divider and the share row, so its isRunning flag
            // tells the divider whether the row is still expanding or collapsing.
            val shareTransition = updateTransition(
                editBarState.isShareWithFollowersOptionVisible,
                label = "shareWithFollowersOptionVisible animation",
            )
            // The minimum height of 1 dp keeps this box at least a line tall while the divider
            // inside it is hidden.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 1.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Shown only once the share option has finished animating in.
                this@Column.AnimatedVisibility(
                    visible = editBarState.isShareWithFollowersOptionVisible && !shareTransition.isRunning,
                    enter = expandHorizontally(),
                    exit = shrinkHorizontally(),
                ) {
                    HorizontalDivider()
                }
            }

            // Holds the share row's last measured height in pixels so the slide moves the row by
            // its own height. It stays 0 until the row has been measured.
            var shareRowHeight by remember { mutableIntStateOf(0) }
            // The visibility lambda returns the transition's Boolean state itself, so the row
            // follows isShareWithFollowersOptionVisible.
            shareTransition.AnimatedVisibility(
                visible = { it },
                enter = expandVertically() + slideInVertically { shareRowHeight },
                exit = shrinkVertically() + slideOutVertically { shareRowHeight },
            ) {
                Row(
                    modifier = Modifier
                        .onSizeChanged { shareRowHeight = it.height }
                        .clickable {
                            // Tapping anywhere on the row sends the opposite of the current
                            // checked value, the same change a tap on the checkbox reports.
                            callbacks.shareWithFollowersCheckedChanged(!editBarState.isShareWithFollowersChecked)
                        }
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    Text(
                        text = stringResource(R.string.share_with_followers),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = ColorDefaults.lightColors(MaterialTheme.colors),
                        textAlign = TextAlign.Start,
                        style = AppTheme.largeTextStyle(MaterialTheme.typography),
                    )
                    WeightSpacer(false)
                    // The checkbox reports its new value to the same callback as the row's click
                    // handler, so both paths update the state identically.
                    ComposerCheckbox(
                        checked = editBarState.isShareWithFollowersChecked,
                        onCheckedChange = callbacks::shareWithFollowersCheckedChanged,
                    )
                }
            }
        }
    }
}

/**
 * Shows one BottomSheetItem as an icon button, taking its icon, button style and content
 * description string resource from the item.
 */
@Composable
private fun BottomAppBarActionButton(
    action: BottomSheetItem,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The touch target is the icon plus 16 dp, so a 24 dp icon sits in a 40 dp button.
    val iconSize = 24.dp
    IconActionButton(
        onClick = onClick,
        icon = action.icon,
        style = action.buttonStyle,
        enabled = enabled,
        size = iconSize + 16.dp,
        iconSize = iconSize,
        contentDescription = stringResource(action.contentDescriptionRes),
    )
}
