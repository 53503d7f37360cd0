/*
 * Draws a prediction truth as a rounded, bordered card, with an optional bold event title above
 * the truth's text.
 */
package predictioncard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.predictions.PredictionStatus

/** A prediction truth in a card: the event's title and the text. */
@Composable
fun PredictionStatusCard(
    predictionStatus: PredictionStatus,
    isClickable: Boolean,
    showActions: Boolean,
    modifier: Modifier = Modifier,
) {
    // The card has 12dp corners and a border in the primary colour at 40% opacity.
    Surface(
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary.copy(alpha = 0.4f)),
        modifier = modifier,
    ) {
        Column(Modifier.padding(12.dp)) {
            // The title line is left out when there is no prediction or the prediction has no
            // title; the text below is always shown.
            predictionStatus.prediction?.title?.let { Text(it, fontWeight = FontWeight.Bold) }
            Text(predictionStatus.content, style = MaterialTheme.typography.body2)
        }
    }
}
