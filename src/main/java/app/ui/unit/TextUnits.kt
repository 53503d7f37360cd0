package app.ui.unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A font size in scaled pixels. */
val Int.textSp: TextUnit get() = this.sp
