package app.ui.compose2

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Lifts a profile's avatar half over the header above it (the 78dp avatar by half its size). */
fun Modifier.avatarOffset(): Modifier = offset(y = (-39).dp)
