/*
 * Draws a status's poll in Compose, either as tappable options or as result bars, with a vote
 * count and time-left line below. The public PollView chooses between PollResults and UnVotedPoll
 * from poll.showResults and cross-fades between them with AnimatedContent. UnVotedPoll keeps its
 * own set of selected option indices, seeded once from poll.choices, and reports votes through
 * onVotePoll as a VotePoll action. Single-choice polls send a vote on the first tap, while
 * multiple-choice polls collect taps and send them from a Vote button. Tapping the card opens the
 * status details unless navigation is disabled.
 */
package app.ui.singletons

import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll as VoteAction
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.AppButton
import buttons.ButtonStyle.Companion.YrPrimaryButtonStyle as PrimaryButtonStyle
import app.theme2.themedColor
import app.compose.callbacks.poll
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import com.torletor.core.ui.extension.rememberFormattedDaysOrHoursAndMinutesFromNow
import app.contact.PercentFormat as Formatters
import locals.LocalNavHandler as LocalNavActionHandler
import app.feed.items.PollState as PollUIState
import app.feed.items.TruthStatusState as StatusUIState
import resources.R
import app.navigation.routes.TruthDetailsDestination
import app.theme2.AccentColors
import app.theme2.GrayColors
import app.theme2.hintText
import app.theme2.optionText
import app.theme2.statsText
import app.theme2.textSecondary
import util.formatCount

/**
 * A single selectable poll option row with an optional check circle.
 */
@Composable
fun PollOption(
  title: String,
	enabled: Boolean,
	checked: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier
) {
  val border = Modifier.border(1.dp, themedColor(AccentColors.primary, AccentColors.primaryDark), CircleShape)
  Row(
    modifier = modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(100.dp))
      .clickable { onClick() }
      .then(border),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // This 20 dp spacer matches the 20 dp check slot on the right, so the centred title stays
    // centred in the row.
    Spacer(Modifier.padding(start = 8.dp, top = 6.dp, bottom = 6.dp).size(20.dp))
    Text(
      title,
      modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp).weight(1f),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.optionText.copy(color = themedColor(AccentColors.primary, GrayColors.white))
    )
    // The check slot always takes 20 dp, even when OptionCheck draws nothing, so single- and
    // multiple-choice rows have the same layout.
    Box(
      modifier = Modifier.padding(top = 6.dp, end = 8.dp, bottom = 6.dp).size(20.dp).clip(CircleShape),
      contentAlignment = Alignment.Center
    ) {
      OptionCheck(enabled = enabled, checked = checked)
    }
  }
}

/**
 * A voted poll option: a percentage bar with the title, an optional checkmark and the
 * formatted percentage.
 */
@Composable
private fun PollOptionResult(
  title: String,
  checked: Boolean,
  percentage: Float,
  modifier: Modifier = Modifier
) {
  val barColor = themedColor(AccentColors.barLight, AccentColors.primary)

  Box(modifier = modifier.background(themedColor(GrayColors.backgroundLight, AccentColors.backgroundDark))) {
    val contentColor = themedColor(AccentColors.primary, GrayColors.white)
    CompositionLocalProvider(
      LocalContentColor provides contentColor,
      LocalTextStyle provides MaterialTheme.typography.optionText.merge(LocalTextStyle.current).copy(color = contentColor)
    ) {
      // A bar proportional to the percentage with the title + optional checkmark.
      Row(
        modifier = Modifier.fillMaxWidth().drawBehind {
          // percentage is used as a fraction of the row width, so 0.25 on a 200 px row fills a 50
          // px bar behind the text.
          drawRect(barColor, size = Size(size.width * percentage, size.height))
        },
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(title, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp).weight(1f))
        if (checked) {
          Icon(
            Icons.Filled.CheckCircle,
            contentDescription = "option checkmark", modifier = Modifier.size(20.dp)
          )
          Spacer(Modifier.size(4.dp))
        }
        // Keyed on percentage, so the string is only formatted again when the value changes.
        val formattedPercentage = remember(percentage) {
          Formatters.percentFormat.format(percentage)
        }
        Text(formattedPercentage, modifier = Modifier.padding(end = 12.dp))
      }
    }
  }
}

/**
 * Vote count line with the time left, or a closed notice once the poll has ended.
 */
@Composable
private fun PollStats(
	poll: PollUIState,
) {
	// The chosen text becomes the second format argument of the vote-count plural below.
	val posted: String = if (poll.isFinished.value) {
		stringResource(R.string.poll_closed)
	} else {
    stringResource(
      R.string.poll_ends_in,
      poll.expiresAt.value.rememberFormattedDaysOrHoursAndMinutesFromNow()
    )
  }

	// The plural form is chosen from the raw totalVotes, but the number shown is the formatCount
	// result, so 1500 votes picks the plural form for 1500 while showing the formatted text.
	Text(
		pluralStringResource(
		R.plurals.poll_votes_count,
		poll.totalVotes.value,
		formatCount(poll.totalVotes.value, LocalContext.current, true),
		posted
	),
  color = MaterialTheme.colors.textSecondary,
  style = MaterialTheme.typography.statsText
  )
}

/**
 * Check circle of an option, filled with a checkmark while [checked].
 * Nothing is drawn unless [enabled].
 */
@Composable
private fun OptionCheck(
	enabled: Boolean,
	checked: Boolean
) {
	// Returning early leaves the caller's 20 dp box empty, so single-choice options show no circle
	// at all.
	if (!enabled) return

	val color = themedColor(AccentColors.primary, AccentColors.primaryDark)
	Box(
		modifier = Modifier.fillMaxSize().border(1.dp, color, CircleShape),
		contentAlignment = Alignment.Center
	) {
		// The fill scales in and out from the centre, and clipping to a circle keeps it round
		// while it grows or shrinks.
		AnimatedVisibility(
			visible = checked,
			modifier = Modifier.clip(CircleShape),
			enter = scaleIn(),
			exit = scaleOut()
		) {
			Box(
				modifier = Modifier.fillMaxSize().background(color, CircleShape),
				contentAlignment = Alignment.Center
			) {
				Icon(
					Icons.Filled.Check,
					contentDescription = "option checkmark",
					modifier = Modifier.size(12.dp),
					tint = themedColor(GrayColors.white, GrayColors.black)
				)
			}
		}
	}
}

@Composable
fun PollView(
  status: StatusUIState,
  modifier: Modifier = Modifier,
  disableNavigation: Boolean = false,
  onVotePoll: (VoteAction) -> Unit
) {
  // A status without a poll renders nothing.
  status.poll?.let { poll ->
    PollView(status.status.id, poll, modifier, disableNavigation, onVotePoll)
  }
}

/**
 * Shows the results once [PollUIState.showResults] is set, else the selectable options,
 * followed by the poll stats. Clicking the poll opens the status unless [disableNavigation].
 */
@Composable
fun PollView(
  statusId: String,
  poll: PollUIState,
  modifier: Modifier = Modifier,
  disableNavigation: Boolean = false,
  onVotePoll: (VoteAction) -> Unit
) {
  // The handler is read during composition because the click lambda below cannot read composition
  // locals.
  val navActionHandler = LocalNavActionHandler.current
  Column {
    if (poll.isMultiple) {
      Text(
        stringResource(R.string.poll_multiple_choice),
        color = MaterialTheme.colors.textSecondary,
        style = MaterialTheme.typography.hintText
      )
      VerticalSpacer(16)
    }
    Box(
      modifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .clickable {
          // Option rows have their own clickable and take taps on themselves, so this handler gets
          // taps elsewhere on the card, such as on results, stats or padding.
          if (!disableNavigation) {
            navActionHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(statusId), null)
          }
        }
        .border(1.dp, themedColor(GrayColors.borderLight, GrayColors.borderDark), RoundedCornerShape(8.dp))
    ) {
      Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
      ) {
	      // The switch from options to results is animated whenever showResults flips, for example
	      // after a vote is accepted.
	      AnimatedContent(
		      targetState = poll.showResults.value
	      ) { showResults ->
		      if (showResults) {
			      PollResults(poll)
		      } else {
			      UnVotedPoll(poll, onVotePoll, statusId)
		      }
	      }
	      PollStats(poll)
      }
    }
  }
}

/**
 * The poll content shown while the viewer has NOT yet voted: selectable options plus
 * a submit button for multiple-choice polls. Selection is local [choices] state and
 * submission emits [onVotePoll].
 */
@Composable
private fun UnVotedPoll(
	poll: PollUIState,
	onVotePoll: (VoteAction) -> Unit,
	statusId: String
) {
  // This starts false even when choices is seeded from an earlier selection, so the Vote button
  // stays disabled until the user taps an option.
  var canSubmit by remember {
    mutableStateOf(false)
  }

  // The set of currently-selected option indices.
	var choices by remember {
		// The set is seeded once, because remember has no key. Later changes to poll.choices do
		// not reset the local selection while this composable stays in composition.
		mutableStateOf(
			poll.choices.value?.toSet() ?: emptySet<Int>()
		)
	}

	Column {
		Box {
			// While a vote is submitting, the options fade to 0 and the spinner below uses 1 -
			// alpha, so the two cross-fade in the same box.
			val alpha by animateFloatAsState(
				targetValue = if (poll.isSubmitting.value) 0f else 1f,
				label = "pollOptionsAlpha"
			)
			// Worked example for a multiple-choice poll: with no selection, tapping index 2 gives
			// {2} and canSubmit becomes true, and tapping 2 again gives {} and false. For a
			// single-choice poll, tapping 1 adds it to the local set and sends a vote with only
			// listOf(1), and no check circle appears because enabled is false.
			PollOptions(
				poll = poll,
				choices = choices,
				enabled = poll.isMultiple,
				onClick = { choice ->
					if (choices.contains(choice)) {
						choices = choices - choice
					} else {
						choices = choices + choice
					}
					canSubmit = choices.isNotEmpty() && poll.isMultiple
					if (!poll.isMultiple) {
						// Single-select polls auto-submit on choosing an option
						onVotePoll(VoteAction(poll,
							choices = listOf(choice),
							statusId = statusId)
						)
					}
				},
				modifier = Modifier.alpha(alpha)
			)
			// The spinner is always composed and only becomes visible through its alpha.
			CircularProgressIndicator(
				modifier = Modifier.alpha(1f - alpha).size(30.dp).align(Alignment.Center)
			)
		}

		// Only multiple-choice polls need an explicit submit, since single-choice polls send their
		// vote on tap.
		if (poll.isMultiple) {
			VerticalSpacer(2)
			// The selected set is sent as a list in the set's iteration order, and the button is
			// enabled only while at least one option is selected.
			AppButton(
				text = stringResource(R.string.vote),
				style = PrimaryButtonStyle,
				enabled = canSubmit,
				fillMaxWidth = true,
				onClick = {
					onVotePoll(
						VoteAction(poll, choices = choices.toList(), statusId = statusId)
					)
				}
			)
		}
	}
}

/**
 * Draws one PollOption per poll option and maps each row's position to checked via choices. Taps
 * are reported upward as the option index.
 */
@Composable
fun PollOptions(
	poll: PollUIState,
	choices: Set<Int>,
	enabled: Boolean,
	onClick: (Int) -> Unit,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(8.dp)
	) {
		// The list index is the identifier of an option, matching the indices stored in choices
		// and in poll.choices.
		poll.options.value.forEachIndexed { index, option ->
			PollOption(
				title = option.title,
				enabled = enabled,
				checked = choices.contains(index),
				onClick = { onClick(index) }
			)
		}
	}
}

/**
 * Draws one percentage bar per option and marks the options the viewer picked.
 */
@Composable
private fun PollResults(
	poll: PollUIState,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(8.dp)
	) {
		poll.options.value.forEachIndexed { index, option ->
			PollOptionResult(
				title = option.title,
				checked = poll.choices.value?.contains(index) == true,
				percentage = option.percentage
			)
		}
	}
}
