package locals

import androidx.compose.runtime.staticCompositionLocalOf

/** The base URL of the server the app talks to (a setting); null where none is provided. */
val LocalServerUrl = staticCompositionLocalOf<String?> { null }
