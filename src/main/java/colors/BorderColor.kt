package colors

import androidx.compose.ui.graphics.Color

/** The colour of the frames of menus and popups. */
val BorderColor: Color = Color(0x66808080)
