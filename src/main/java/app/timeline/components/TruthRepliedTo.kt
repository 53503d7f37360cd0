/*
 * Builds and shows the one line naming who a truth replies to. TruthRepliedTo gathers the
 * replied-to acct and the remaining mention accts, and createAnnotatedString turns them into
 * styled text with name links. After layout, the full text's measured width is compared with the
 * width available. If it overflows, the isTruncated state flips and the line is recomposed with
 * shortened names.
 */
package app.timeline.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.R
import app.navigation.routes.UserProfileScreen.UserProfileRoute
import app.navigation.routes.FeedsRoute
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.TruthStatus
import locals.LocalNavHandler
import app.theme.LinkTextColor
import app.theme.PrimaryTextColor
import app.theme.appFontFamily
import app.theme2.mediumTextStyle
import app.ui.theme.themedColor

/**
 * Shows one line naming the account replied to and the mentioned accounts. Each name link opens that account's
 * profile. Tapping elsewhere on the line opens reply mentions.
 */
@Composable
fun TruthRepliedTo(
    status: TruthStatusState,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.mediumTextStyle
) {
    val navHandler = LocalNavHandler.current
    val truthStatus = status.status
    val account = truthStatus.account
    // Comparing ids drops mentions of the truth's own author from the displayed line.
    val mentions = truthStatus.mentions.filter { it.id != account.userId }
    val textMeasurer = rememberTextMeasurer()
    // Remembered across recompositions and starts false; the shown code only sets it to true, so a
    // shortened line stays shortened.
    var isTruncated by remember { mutableStateOf(false) }
    val repliedTo = repliedToAcct(truthStatus)
    // Drops mentions without an acct, and the replied-to acct so it is not named twice. Example:
    // replied to "a" with mentions "a", "b", "c" gives ["b", "c"].
    val acctMentions = mentions.mapNotNull { it.acct }.filter { it != repliedTo }
    val content = createAnnotatedString(
        repliedTo,
        acctMentions,
        style,
        { acct -> navHandler.navigate(UserProfileRoute(acct), null) },
        isTruncated
    )

    Text(
        text = content,
        modifier = modifier
            .fillMaxWidth()
            .clickable { navHandler.navigate(drabeNiaRoute(status), null) }
            .onGloballyPositioned { layoutCoordinates ->
                // Shorten the names once the full text no longer fits the available width
                if (layoutCoordinates.size.width < textMeasurer.measure(content).size.width) {
                    // Writing this state recomposes the line with shortened names. Example: 300 px
                    // available against 420 px measured sets it true.
                    isTruncated = true
                }
            },
        maxLines = 1
    )
}

/**
 * The account replied to comes first, then every other mention with an acct. Unlike the displayed
 * line, a mention of the author is not removed here. Example: replied to "a", mentions "b", "c"
 * give ["a", "b", "c"].
 */
private fun drabeNiaRoute(truthStatusState: TruthStatusState): FeedsRoute.DrabeNiaRoute.DrabeNiaInstance {
    // distinct keeps first occurrences, so the replied-to acct stays first even when it is also
    // mentioned.
    val replyAll = (mutableListOf(repliedToAcct(truthStatusState.status)) +
        truthStatusState.status.mentions.mapNotNull { it.acct }).distinct()
    return FeedsRoute.DrabeNiaRoute.DrabeNiaInstance(replyAll)
}

/** The account the truth replies to (its author when the replied-to truth is not at hand). */
private fun repliedToAcct(truthStatus: TruthStatus): String =
    truthStatus.inReplyTo?.account?.acct ?: truthStatus.account.acct

/**
 * Composable because stringResource and themedColor are read during composition. It emits the
 * replying_to text and the linked acct. When mentions exist, the first one follows as a second
 * link, plus a count of any others.
 */
@Composable
private fun createAnnotatedString(
    acct: String,
    mentions: List<String>,
    style: TextStyle,
    onAcctClick: (String) -> Unit,
    isTruncated: Boolean = false
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = themedColor(PrimaryTextColor.light, PrimaryTextColor.dark),
                fontSize = style.fontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            )
        ) {
            append(stringResource(R.string.replying_to))
            withLink(
                LinkAnnotation.Clickable(
                    "userAcct",
                    TextLinkStyles(SpanStyle(color = themedColor(LinkTextColor.light, LinkTextColor.dark))),
                    linkInteractionListener = { onAcctClick(acct) }
                )
            ) {
                // Truncated names keep their first 7 characters
                if (isTruncated) {
                    // Example: "abcdefghij" becomes " @abcdefg…"; a name of 7 characters or fewer
                    // still gets the ellipsis.
                    append(" @" + acct.take(7) + "\u2026")
                } else {
                    append(" @" + acct)
                }
            }
            if (mentions.filter { it != acct }.isNotEmpty()) {
                // A single mention is joined with the replying_to_and text; two or more follow a
                // comma.
                if (mentions.size == 1) {
                    append(" " + stringResource(R.string.replying_to_and))
                } else {
                    append(",")
                }
                // Only the first mention is linked; the others are counted, not named.
                withLink(
                    LinkAnnotation.Clickable(
                        "mentionAcct",
                        TextLinkStyles(SpanStyle(color = themedColor(LinkTextColor.light, LinkTextColor.dark))),
                        linkInteractionListener = { onAcctClick(mentions.first()) }
                    )
                ) {
                    if (isTruncated) {
                        append(" @" + mentions.first().take(7) + "\u2026")
                    } else {
                        append(" @" + mentions.first())
                    }
                }
                if (mentions.size > 1) {
                    // The first mention is already shown, so 4 mentions pass a count of 3.
                    append(" " + stringResource(R.string.replying_to_others, mentions.size - 1))
                }
            }
        }
    }
}
