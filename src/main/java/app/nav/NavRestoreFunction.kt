package app.nav

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import app.compose.ui.ResourceText
import com.torletor.app.features.usersettings.legal.LegalScreenLambdas
import navcontroller.NavControllerFactory

/**
 * Function whose work is selected by [kind]: legal screen list content, navigation controller
 * restoration from a saved [Bundle], a resource text for an id, or a string resource lookup.
 */
internal class NavRestoreFunction(
    private val context: Context?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each kind casts the parameter to its own type, so a mismatched kind and parameter throws
     * ClassCastException.
     */
    override fun invoke(parameter: Any?): Any? = when (kind) {
        0 -> {
            val scope = parameter as LazyListScope
            LegalScreenLambdas.lazyListContent(context, scope)
        }
        1 -> {
            val savedInstanceState = parameter as Bundle?
            val navController = NavControllerFactory.createNavController(context)
            // A null bundle means there is no saved state, so a fresh controller is returned.
            if (savedInstanceState != null) navController.restoreState(savedInstanceState)
            navController
        }
        2 -> {
            val baseId = parameter as Int
            ResourceText(context?.resources, baseId)
        }
        else -> {
            val id = parameter as Int
            // With a null context this yields an empty string rather than failing.
            context?.resources?.getString(id) ?: ""
        }
    }
}
