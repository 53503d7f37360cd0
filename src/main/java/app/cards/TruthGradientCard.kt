package app.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.card.AppGradientCard

/** The gradient card in the form the chat report sheet calls it: [titleLabel] inside [padding]. */
@Composable
fun TruthGradientCard(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(16.dp),
    titleLabel: @Composable BoxScope.() -> Unit,
) = AppGradientCard(modifier, padding, content = titleLabel)
