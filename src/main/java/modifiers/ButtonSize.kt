package modifiers

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The height of the app's regular buttons, at least (a button whose padding and text need more takes it). */
fun Modifier.buttonSize(): Modifier = this.heightIn(min = 40.dp)
