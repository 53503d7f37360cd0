/*
 * Draws the centred top of the group profile: the group name as a large heading, a fixed gap, then
 * the description parsed from HTML. The description shows at most three lines, and its links open
 * through openUrl. Colours come from themedColor, which takes two gray shades. The whole column
 * fills the width with 16 dp padding on every side.
 */
package app.prediction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.themedColor
import app.theme2.GrayPalette
import app.ui.basic.LinkableHtmlText
import utils.openUrl
import androidx.core.text.HtmlCompat
import com.torletor.core.ui.common.components.basic.HeightSpacer

@Composable
fun GroupProfileScrollingHeader(
    groupName: String,
    groupDescription: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, ahead of the full width and the padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Display group name
        Text(
            text = groupName,
            style = MaterialTheme.typography.h4.merge(
                TextStyle(platformStyle = PlatformTextStyle()),
            ),
            color = themedColor(GrayPalette.gray50, GrayPalette.gray800),
            textAlign = TextAlign.Center,
        )

        HeightSpacer(8.dp)

        // Display group description with HTML support
        val descriptionSpanned = HtmlCompat.fromHtml(groupDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The context is read here during composition because the click lambda runs later, outside
        // composition, where LocalContext cannot be read.
        val context = LocalContext.current
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks, and each of
        // those breaks counts toward the three-line limit.
        LinkableHtmlText(
            text = descriptionSpanned,
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            textStyle = MaterialTheme.typography.body1.copy(
                color = themedColor(GrayPalette.gray200, GrayPalette.gray300),
                textAlign = TextAlign.Center,
            ),
            linkClick = { url ->
                openUrl(context, url)
            },
            maxLines = 3,
        )
    }
}
