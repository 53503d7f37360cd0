package app.image

import androidx.compose.runtime.compositionLocalOf

/** The version of the pictures drawn below (a changed version asks for the picture again). */
val LocalImageVersion = compositionLocalOf { 0L }
