package locals

import androidx.compose.runtime.compositionLocalOf

/** Whether the rows below may be tapped. */
val LocalClickEnabled = compositionLocalOf { true }
