/*
 * Draws a prediction position as a padded column. It shows the event title, then a line with the
 * coloured side word and order count, then a divider. After that comes a line with the previous
 * chance and, when both chances exist, a direction arrow and the current chance, and finally a
 * closing divider. All values are read straight from the PredictionPosition passed in, and nothing
 * is remembered between recompositions. The side string alone decides the wording and the success
 * or error colour in both rows that use it.
 */
package app.ui.singletons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NorthEast
import androidx.compose.material.icons.outlined.SouthEast
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import colors.themedColor
import com.torletor.core.data.models.predictions.PredictionPosition
import resources.R
import theme.ErrorPalette
import theme.NeutralPalette
import theme.SuccessPalette
import theme.TextPalette

@Composable
internal fun predictionPosition(position: PredictionPosition, modifier: Modifier = Modifier) {
    // bid holds the current chance and ask the previous one; both can be null and are compared
    // below to choose the arrow.
    val bid = position.currentChance
    val ask = position.previousChance
    // side is compared against the exact string "BUY"; any other value, such as lowercase "buy",
    // falls through to the sell wording and error colour.
    val side = position.side

    Column(
        modifier = modifier
            .padding(vertical = 16.dp),
        verticalArrangement =
            Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .apply {
                    },
            horizontalArrangement =
                Arrangement.Start,
            verticalAlignment =
                Alignment.Top,
        ) {
            // A missing event title renders as an empty Text rather than removing the row.
            Text(
                text = position.eventTitle ?: "",
                color = themedColor(TextPalette.mutedLight, TextPalette.mutedDark),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Row(
            modifier =
                Modifier
                    .apply {
                    },
            horizontalArrangement =
                Arrangement.Start,
            verticalAlignment =
                Alignment.CenterVertically,
        ) {
            Text(
                text = if (side == "BUY") stringResource(R.string.position_buy) else stringResource(R.string.position_sell),
                color =
                    if (side == "BUY") {
                        themedColor(SuccessPalette.light, SuccessPalette.dark)
                    } else {
                        themedColor(ErrorPalette.light, ErrorPalette.dark)
                    },
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = " • ",
                color = themedColor(TextPalette.normalLight, TextPalette.normalDark),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
            // A null order count is shown as an empty string, leaving the bullet separator with
            // nothing after it.
            Text(
                text = position.orders ?: "",
                color = themedColor(TextPalette.normalLight, TextPalette.normalDark),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Divider(modifier = Modifier.padding(vertical = 8.dp))
        Row(
            modifier =
                Modifier
                    .apply {
                    },
            horizontalArrangement =
                Arrangement.Start,
            verticalAlignment =
                Alignment.Top,
        ) {
            // The label wording follows the same BUY test as the side word above, so the two rows
            // always agree.
            Text(
                text = if (side == "BUY") stringResource(R.string.position_buy_label) else stringResource(R.string.position_sell_label),
                color = themedColor(TextPalette.mutedLight, TextPalette.mutedDark),
                style = MaterialTheme.typography.bodyMedium
            )
            // The previous chance is drawn only when present; if it is null the row shows just the
            // label, and the arrow block below is skipped as well.
            ask?.let {
                Text(
                    text = stringResource(R.string.prediction_chance, it),
                    color = themedColor(TextPalette.normalLight, TextPalette.normalDark),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The arrow and current chance need both values, so a current chance without a
            // previous one adds nothing. For example, a current chance of 60 against a previous 55
            // gives the NorthEast arrow.
            if (bid != null && ask != null) {
                // Arrow points up when the current chance is above the previous one
                val isUp = bid > ask
                Spacer(modifier = Modifier.width(4.dp))
                // Equal chances are not greater, so 55 against 55 shows the SouthEast arrow with
                // the chance_down description.
                Icon(
                    imageVector = if (isUp) Icons.Outlined.NorthEast else Icons.Outlined.SouthEast,
                    contentDescription =
                        if (isUp) {
                            stringResource(R.string.chance_up)
                        } else {
                            stringResource(R.string.chance_down)
                        },
                    modifier =
                        Modifier.size(16.dp),
                    tint = themedColor(NeutralPalette.light, NeutralPalette.dark)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The current chance goes through the same prediction_chance string as the
                // previous one, so both read in one format.
                Text(
                    text = stringResource(R.string.prediction_chance, bid),
                    color = themedColor(NeutralPalette.light, NeutralPalette.dark),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // This trailing divider closes the block after the chance row, matching the divider above
        // it.
        Divider(modifier = Modifier.padding(vertical = 8.dp))
    }
}
