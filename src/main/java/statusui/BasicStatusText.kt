package statusui

import android.text.Spanned
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.basic.LinkableHtmlText
import com.torletor.core.data.models.TruthBasicStatus

/** A truth's title, shown in place of its text (as in an alert's summary). */
@Composable
fun BasicTitle(status: TruthBasicStatus, modifier: Modifier = Modifier) {
    Text(
        text = status.title.orEmpty(),
        modifier = modifier,
        style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),
    )
}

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
