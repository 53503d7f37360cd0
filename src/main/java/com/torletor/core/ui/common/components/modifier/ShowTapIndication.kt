/*
 * Adds an unbounded ripple whose radius comes from the element's measured size plus extraRadius.
 */
package com.torletor.core.ui.common.components.modifier

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

fun Modifier.showTapIndication(
  interactionSource: MutableInteractionSource,
  extraRadius: Dp
): Modifier = composed {
  var size by remember { mutableStateOf(Size.Unspecified) }
  // Unbounded ripple sized to half of the measured element, in dp.
  val radius = if (size == Size.Unspecified) {
    // Before the first measurement, NaN plus extraRadius stays NaN, which ripple reads as an
    // unspecified radius.
    Float.NaN
  } else {
    // A 64 by 40 dp element gives 20 dp, plus extraRadius.
    size.minDimension.pxToDp<Float>() / 2f
  }
  onSizeChanged { size = it.toSize() }
    .indication(interactionSource, ripple(bounded = false, radius = radius.dp + extraRadius))
}
