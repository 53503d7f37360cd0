package app.ui.locals

import androidx.compose.runtime.compositionLocalOf
import com.torletor.core.data.models.TorleTorUser

/**
 * The signed-in user, as the authenticated host provides it from the session; null until the
 * service has answered for the account (and outside the authenticated host).
 */
val LocalCurrentUser = compositionLocalOf<TorleTorUser?> { null }
