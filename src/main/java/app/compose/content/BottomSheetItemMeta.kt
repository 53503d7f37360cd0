package app.compose.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Modele commun pour représenter un élément dans un bottom sheet.
 *
 * @property label Texte affiché
 * @property icon Icône affichée
 * @property isSelected Indique si l’élément est sélectionné
 * @property tint Couleur d’affichage
 * @property onClick Action quand l'élément est cliqué
 */
public data class BottomSheetItemMeta(
  public val label: String,
  public val icon: ImageVector,
  public val isSelected: Boolean = false,
  public val tint: Color = Color.Unspecified,
  public val onClick: () -> Unit,
)
