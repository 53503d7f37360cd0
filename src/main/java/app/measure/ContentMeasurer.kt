/*
 * Subcomposes a composable lambda in a SubcomposeMeasureScope, measures each child against fixed
 * constraints, and caches the placeables with their largest width and height.
 */
package app.measure

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.reflect.KProperty

class ContentMeasurer(
  private val measureScope: SubcomposeMeasureScope,
  private val content: @Composable () -> Unit,
  private val constraints: Constraints,
) {
  /**
   * Set by the first getBounds call; later calls return it as is, even when given a different
   * property.
   */
  private lateinit var value: SizeBounds

  // Subcomposes the content once per instance, keyed by the property name, and caches the result.
  fun getBounds(property: KProperty<*>): SizeBounds {
    if (!::value.isInitialized) {
      measureScope
        .subcompose(slotId = property.name, content)
        .map { it.measure(constraints) }
        .let { bounds ->
          value =
            SizeBounds(
              measurements = bounds,
              maxWidth = bounds.maxOfOrNull { it.width } ?: 0,
              maxHeight = bounds.maxOfOrNull { it.height } ?: 0,
            )
        }
    }
    return value
  }
}
