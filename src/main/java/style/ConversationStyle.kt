package style

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether messages are drawn in the conversation style (bubbles as wide as the row). */
val LocalConversationStyleChat = staticCompositionLocalOf { false }
