package core.navigation

import android.net.Uri
import androidx.navigation.NavOptionsBuilder

/** Moves between the app's screens; NavHandler does it on the app's nav controller. */
interface Navigator {
    fun navigateTo(navigate: Any, builder: (NavOptionsBuilder.() -> Unit)? = null)

    fun popBackStack(navigate: Any, inclusive: Boolean = false, saveState: Boolean = false)

    fun navigateUp()

    fun handleDeeplink(uri: Uri?)
}
