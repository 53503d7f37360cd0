package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A gradient over the bottom [height] px of the content, from [startColor] at its top to [endColor]
 * at the bottom edge (the scrim under a card's avatar and badges).
 */
fun Modifier.verticalGradient(startColor: Color, endColor: Color, height: Int): Modifier = drawWithContent {
    drawContent()
    drawRect(Brush.verticalGradient(listOf(startColor, endColor), startY = size.height - height, endY = size.height))
}
