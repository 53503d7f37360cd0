package modifiers

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The height of the app's regular buttons. */
fun Modifier.buttonSize(): Modifier = this.height(40.dp)
