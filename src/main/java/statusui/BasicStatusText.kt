package statusui

import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.basic.LinkableHtmlText
import app.ui.singletons.AlertsSummaryTruthTextTitle
import com.torletor.core.data.models.TruthBasicStatus

/**
 * A truth's title, shown in place of its text in an alert's summary: the first commit's
 * [AlertsSummaryTruthTextTitle], under the name the summary calls it by.
 */
@Composable
fun BasicTitle(status: TruthBasicStatus) = AlertsSummaryTruthTextTitle(status)

/**
 * A truth's text as the server's HTML gives it: [richText] with its styles and links when
 * [showStatusStyle], else [rawText]; bold when [showStatusBold]. A tap anywhere on it, a link
 * included, runs [onBodyClick]. [text] is the HTML both were made from.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun BasicBody(
    text: String,
    rawText: Spanned,
    richText: Spanned,
    showStatusBold: Boolean,
    showStatusStyle: Boolean,
    style: TextStyle,
    onBodyClick: () -> Unit,
    maxLines: Int,
    modifier: Modifier = Modifier,
) {
    LinkableHtmlText(
        text = if (showStatusStyle) richText else rawText,
        modifier = modifier,
        textStyle = if (showStatusBold) style.copy(fontWeight = FontWeight.Bold) else style,
        clickWithFallback = { onBodyClick() },
        clickFallback = onBodyClick,
        linkFallback = onBodyClick,
        maxLines = maxLines,
    )
}
