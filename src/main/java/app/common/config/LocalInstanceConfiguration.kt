package app.common.config

import androidx.compose.runtime.staticCompositionLocalOf
import com.torletor.core.data.models.Configuration

/** The server's configuration (limits of statuses, chats, media); empty until one is provided. */
val LocalInstanceConfiguration = staticCompositionLocalOf { Configuration() }
