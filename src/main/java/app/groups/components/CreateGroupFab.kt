/*
 * Draws a floating action button with the light overlay background and dark gray content; its
 * inner content comes from CreateGroupFabPreviews.fabContent and taps go straight to onClick.
 */
package app.groups.components

import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GrayPalette
import app.theme2.OverlayPalette

@Composable
fun createGroupFab(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = FloatingActionButton(
    onClick = onClick,
    modifier = modifier,
    backgroundColor = OverlayPalette.overlayLight,
    contentColor = GrayPalette.gray800,
    content = CreateGroupFabPreviews.fabContent
)
