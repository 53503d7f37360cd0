package buttons

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An icon-only button's colours: those of the tertiary style, whose outline it takes. */
@Composable
fun iconButtonColors(): ButtonColors = TertiaryButtonStyle.colors()

/** A small button in [buttonStyle] (the group profile's actions name the style so). */
@Composable
fun SmallButton(text: String, buttonStyle: ButtonStyle, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
    SmallButton(text = text, style = buttonStyle, modifier = modifier, enabled = enabled, onClick = onClick)
