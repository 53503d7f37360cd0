/*
 * Draws a single-line, centered text label on a rounded colored background, with the label looked
 * up from a string resource.
 */
package chips

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A small label ([label]) on a [background] pill with corners of [cornerRadius]. */
@Composable
fun LabelChip(
    modifier: Modifier,
    background: Color,
    textColor: Color,
    style: TextStyle,
    @StringRes label: Int,
    cornerRadius: Dp,
) {
    // The background is applied before the padding, so the color fills the padded area: 6 dp on
    // each side and 2 dp above and below the text.
    Text(
        text = stringResource(label),
        modifier = modifier.background(background, RoundedCornerShape(cornerRadius)).padding(horizontal = 6.dp, vertical = 2.dp),
        color = textColor,
        style = style,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}
