package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme2.AppColors

/** A rounded card over a soft gradient of the card accent, showing [titleLabel] inside [padding]. */
@Composable
fun TruthGradientCard(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp),
    titleLabel: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(listOf(AppColors.cardIconTint.copy(alpha = 0.16f), AppColors.cardIconTint.copy(alpha = 0.04f))),
                RoundedCornerShape(12.dp),
            )
            .padding(padding),
        content = titleLabel,
    )
}
