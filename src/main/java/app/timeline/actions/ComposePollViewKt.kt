/*
 * Renders the poll editor for a PollState: nothing when there is no poll, otherwise the option
 * fields, a multiple-choice switch and three expiration pickers. Every user edit goes up through a
 * ComposeCallbackWrapper, wrapped in small function classes that are remembered per wrapper
 * instance, so these composables keep no poll data and only draw what the next PollState carries.
 * The outer transition animates only between no poll and a composing poll, and the poll column is
 * asked to scroll into view. OptionsSection decides for each row whether its button adds, removes
 * or does nothing, and OptionInputActionButton draws that choice.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.timeline.actions

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.torletor.app.features.timeline.galtanex.poll.OptionInputAction
import com.torletor.core.ui.common.components.basic.DividerThickness
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.WeightSpacer
import app.R
import app.galtanex.PollOptionState as PollOption
import app.galtanex.PollState
import app.ui.basic.TruthItemPicker
import app.ui.basic.ThemedSwitch as TruthSwitch
import app.ui.textfield.TruthTextField
import app.theme2.AppTheme
import app.theme2.themedColor
import app.theme.tokens.Palette
import app.theme2.bodyMedium
import app.theme2.bodyRegular
import app.theme2.captionRegular
import app.theme2.secondaryText
import buttons.IconAccentBackgroundStyle
import buttons.IconNeutralBackgroundStyle
import buttons.TruthIconButton
import java.util.UUID

/**
 * Edits leave this composable only through the callbacks wrapper; a new wrapper instance rebuilds
 * every remembered function object below.
 */
@Composable
fun ComposePollView(
    pollUiState: PollState,
    pollStateOwnerCallbacks: ComposeCallbackWrapper,
    modifier: Modifier = Modifier,
) {
    // The transition's target follows pollUiState, so currentState differs from targetState while
    // the switch between no poll and a composing poll is animating.
    val transition = updateTransition(pollUiState, "Poll Visibility animation")
    // contentKey maps every ComposingPoll to false and NoPoll to true, so edits inside a poll keep
    // the same content and only showing or hiding the poll runs the scale and fade.
    transition.AnimatedContent(
        transitionSpec = { (scaleIn() + fadeIn()).togetherWith(scaleOut() + fadeOut()) },
        contentAlignment = Alignment.Center,
        contentKey = { it is PollState.NoPoll },
    ) { pollState ->
        when (pollState) {
            is PollState.NoPoll -> Box(Modifier.fillMaxWidth())
            is PollState.ComposingPoll -> {
                // Remembered inside the ComposingPoll branch and attached to the Column below, so
                // bringIntoView targets that column's bounds.
                val bringIntoViewRequester = remember { BringIntoViewRequester() }
                // Once the enter animation has settled, the poll is scrolled into view.
                val isSettled = transition.currentState == transition.targetState
                // Keyed on isSettled, so the effect is cancelled and relaunched each time that
                // flag changes rather than on every recomposition; the block is remembered per
                // requester.
                LaunchedEffect(
                    isSettled,
                    remember(bringIntoViewRequester) { ResetSelectionEffect(bringIntoViewRequester) },
                )
                val options = pollState.options
                val minOptions = pollState.minOptions
                val maxOptions = pollState.maxOptions
                val multiSelectChecked = pollState.multiSelectChecked
                Column(modifier = modifier.bringIntoViewRequester(bringIntoViewRequester)) {
                    // Each callback class is remembered against the wrapper, so children receive
                    // the same function object across recompositions until the wrapper itself
                    // changes.
                    OptionsSection(
                        options,
                        remember(pollStateOwnerCallbacks) { ChangeOptionRef(pollStateOwnerCallbacks) },
                        remember(pollStateOwnerCallbacks) { RemoveOptionRef(pollStateOwnerCallbacks) },
                        remember(pollStateOwnerCallbacks) { AddOptionRef(pollStateOwnerCallbacks) },
                        minOptions,
                        maxOptions,
                        Modifier.padding(horizontal = 16.dp),
                    )
                    WeightSpacer(6.dp)
                    MultiSelectOption(
                        multiSelectChecked,
                        remember(pollStateOwnerCallbacks) { MultiSelectCheckedRef(pollStateOwnerCallbacks) },
                        Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                    WeightSpacer(12.dp)
                    DividerThickness(Modifier.padding(horizontal = 16.dp))
                    WeightSpacer(12.dp)
                    Text(
                        stringResource(R.string.poll_length),
                        Modifier.padding(horizontal = 16.dp),
                        color = themedColor(Palette.textLight, Palette.textDark),
                        fontWeight = FontWeight.SemiBold,
                    )
                    WeightSpacer(16.dp)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each picker gets its part of pollState.expiration and the matching value
                        // list from the state, and forwards a pick through its own wrapper class.
                        val days = pollState.expiration.days
                        val daysLabel = stringResource(R.string.days)
                        TruthItemPicker(
                            days,
                            pollState.dayValues,
                            remember(pollStateOwnerCallbacks) { ExpirationDaysRef(pollStateOwnerCallbacks) },
                            Modifier.padding(horizontal = 8.dp),
                            daysLabel,
                        )
                        val hours = pollState.expiration.hours
                        val hoursLabel = stringResource(R.string.hours)
                        TruthItemPicker(
                            hours,
                            pollState.hourValues,
                            remember(pollStateOwnerCallbacks) { ExpirationHoursRef(pollStateOwnerCallbacks) },
                            Modifier.padding(horizontal = 8.dp),
                            hoursLabel,
                        )
                        val minutes = pollState.expiration.minutes
                        val minutesLabel = stringResource(R.string.minutes)
                        TruthItemPicker(
                            minutes,
                            pollState.minuteValues,
                            remember(pollStateOwnerCallbacks) { ExpirationMinutesRef(pollStateOwnerCallbacks) },
                            Modifier.padding(horizontal = 8.dp),
                            minutesLabel,
                        )
                    }
                    WeightSpacer(16.dp)
                }
            }
        }
    }
}

/**
 * Lays out one input row per map entry in the map's iteration order and picks each row's button
 * action from its position and the option count against minOptions and maxOptions.
 */
@Composable
private fun OptionsSection(
    options: Map<UUID, PollOption>,
    onChange: (UUID, TextFieldValue) -> Unit,
    onRemove: (UUID) -> Unit,
    onAdd: () -> Unit,
    minOptions: Int,
    maxOptions: Int,
    modifier: Modifier = Modifier,
) {
    // animateContentSize animates the column height as rows are added or removed.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Each row is keyed by its option id, so a row keeps its remembered state when another
        // option is added or removed.
        run {
            // Equals options.size - 1, for example 2 for three options; it is recomputed only when
            // the size changes.
            val lastIndex = remember(options.size) { options.values.toList().lastIndex }
            options.entries.forEachIndexed { index, (uuid, option) ->
                val label = stringResource(R.string.poll_option_label, index + 1)
                // With minOptions 2 and maxOptions 4: three options give REMOVE, REMOVE, ADD; four
                // give REMOVE on every row, because the last row cannot add at the maximum; two
                // give NONE, ADD.
                val isLast = index == lastIndex
                // Only the last option can add another; the rest can be removed while above the minimum.
                val action = if (index == lastIndex && options.size < maxOptions) {
                    OptionInputAction.ADD
                } else if (options.size <= minOptions) {
                    // At or below minOptions no row offers removal, though the last row may still
                    // offer ADD.
                    OptionInputAction.NONE
                } else {
                    OptionInputAction.REMOVE
                }
                key(uuid) {
                // The label uses index + 1, so labels follow the current position and renumber
                // after a removal while the keyed row state stays with its option; only the last
                // row drops the 8dp bottom gap.
                OptionInput(
                    option,
                    label,
                    isLast,
                    action,
                    { onChange(uuid, it) },
                    Modifier.padding(bottom = if (index == lastIndex) 0.dp else 8.dp),
                    { selectedAction ->
                        when (selectedAction) {
                            OptionInputAction.ADD -> onAdd()
                            // The uuid is the one captured for this row, so removal targets the
                            // row whose button was pressed.
                            OptionInputAction.REMOVE -> onRemove(uuid)
                            // The button is never drawn for NONE, so this branch only completes
                            // the when.
                            OptionInputAction.NONE -> Unit
                        }
                    },
                )
                }
            }
        }
    }
}

/**
 * Draws one option as a text field that takes all width left by the trailing action button,
 * showing the option's stored TextFieldValue and error flag and passing every edit to
 * onValueChange.
 */
@Composable
private fun OptionInput(
    option: PollOption,
    label: String,
    isLast: Boolean,
    action: OptionInputAction,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    onAction: (OptionInputAction) -> Unit = {},
) {
    val value = option.value
    val hasError = option.hasError
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // For example, a last row at maxOptions shows REMOVE and gets Done, while a last row
        // offering ADD gets Next.
        TruthTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            isError = hasError,
            singleLine = true,
            label = {
                Text(
                    label,
                    color = themedColor(Palette.labelLight, Palette.labelDark),
                    style = MaterialTheme.typography.bodyRegular,
                )
            },
            textStyle = MaterialTheme.typography.bodyRegular.copy(
                color = themedColor(Palette.textLight, Palette.inputTextDark),
            ),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                // The keyboard finishes on the last field unless another option can still be added.
                imeAction = if (action != OptionInputAction.ADD && isLast) ImeAction.Done else ImeAction.Next,
            ),
        )
        // The button follows the weighted field inside this Row, which is why it is declared on
        // RowScope.
        OptionInputActionButton(action, onAction)
    }
}

@Composable
private fun RowScope.OptionInputActionButton(
    action: OptionInputAction,
    onAction: (OptionInputAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Changing the action between ADD, REMOVE and NONE animates the trailing slot.
    AnimatedContent(
        targetState = action,
        modifier = modifier.padding(8.dp),
        contentAlignment = Alignment.Center,
    ) { targetAction ->
        if (targetAction == OptionInputAction.NONE) {
            // Inside AnimatedContent the receiver is not the RowScope, so the outer scope is
            // passed explicitly; the 24dp matches the button size.
            HorizontalSpacer(24.dp, this@OptionInputActionButton)
        } else {
            val icon = when (targetAction) {
                OptionInputAction.ADD -> Icons.Outlined.Add
                OptionInputAction.REMOVE -> Icons.Outlined.Remove
                // NONE was handled by the if above; these branches only make both whens exhaustive
                // over the enum.
                OptionInputAction.NONE -> return@AnimatedContent
            }
            val style = when (targetAction) {
                OptionInputAction.ADD -> IconAccentBackgroundStyle
                OptionInputAction.REMOVE -> IconNeutralBackgroundStyle
                OptionInputAction.NONE -> return@AnimatedContent
            }
            // onClick reports targetAction, the action this content was built for, so during a
            // change each visible button reports its own action.
            TruthIconButton(
                onClick = { onAction(targetAction) },
                imageVector = icon,
                modifier = Modifier,
                style = style,
                size = 24.dp,
                iconSize = 16.dp,
            )
        }
    }
}

/**
 * Shows the multiple-choice title and description beside a switch; the row and the switch both
 * report changes through onCheckedChange, and what is shown comes only from checked.
 */
@Composable
private fun MultiSelectOption(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // toggleable comes before the caller's modifier, so the caller's padding lies inside the
    // tappable area, and the row is announced with the Switch role.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text the remaining width and pushes the switch to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                stringResource(R.string.multiple_choice),
                color = themedColor(Palette.textLight, Palette.textDark),
                style = AppTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                stringResource(R.string.multiple_choice_description),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.captionRegular,
            )
        }
        TruthSwitch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
