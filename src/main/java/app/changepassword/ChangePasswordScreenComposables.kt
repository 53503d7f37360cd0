/*
 * Exposes the change-password screen's UI pieces (a top bar title, two text bodies, the navigation
 * route content and a form body) both as stored composable lambdas and as public invoke functions.
 * Each lambda and each invoke function calls the same private compose function, so both entry
 * points render identical content. The form body builds a fixed ChangePasswordUiState and hands it
 * to ChangePasswordScreen.Screen along with remembered callbacks. Those callbacks go through the
 * public invoke callback functions to private handlers.
 */
package app.changepassword

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.resources.StringResources
import com.torletor.core.ui.common.components.basic.TopBarTitle

object ChangePasswordScreenComposables {
    /**
     * Each lambda is created once, when the object initializes, so every caller that passes it as
     * a content slot gets the same instance.
     */
    val topBarLambda: @Composable ColumnScope.() -> Unit = { composeTopBar() }
    val firstBodyLambda: @Composable () -> Unit = { composeFirstBody() }
    val secondBodyLambda: @Composable () -> Unit = { composeSecondBody() }
    val contentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { composeContent(it) }
    val formBodyLambda: @Composable () -> Unit = { composeFormBody() }

    @Composable
    fun ColumnScope.invokeTopBar() {
        composeTopBar()
    }

    @Composable
    fun invokeFirstBody() {
        composeFirstBody()
    }

    @Composable
    fun invokeSecondBody() {
        composeSecondBody()
    }

    @Composable
    fun AnimatedContentScope.invokeContent(entry: NavBackStackEntry) {
        composeContent(entry)
    }

    @Composable
    fun invokeFormBody() {
        composeFormBody()
    }

    fun invokeStringCallback(it: String) {
        ignoreString(it)
    }

    fun invokeUnitCallback() {
        ignoreUnit()
    }

    fun invokeOtherStringCallback(it: String) {
        ignoreOtherString(it)
    }

    @Composable
    private fun ColumnScope.composeTopBar() {
        TopBarTitle(title = stringResource(StringResources.topBarTitle))
    }

    @Composable
    private fun composeFirstBody() {
        Text(text = stringResource(StringResources.firstBodyText))
    }

    @Composable
    private fun composeSecondBody() {
        Text(text = stringResource(StringResources.secondBodyText))
    }

    @Composable
    private fun AnimatedContentScope.composeContent(it: NavBackStackEntry) {
        ChangePasswordScreen.Route()
    }

    @Composable
    private fun composeFormBody() {
        // Both password fields start empty and every visibility and focus flag is false, so the
        // form always renders in its untouched initial state.
        val uiState =
            ChangePasswordUiState(
                currentPassword = "",
                newPassword = "",
                isLogoutOfAllSessions = false,
                isCurrentPasswordVisible = false,
                isNewPasswordVisible = false,
                isCurrentPasswordFocused = false,
                isNewPasswordFocused = false,
            )
        // remember keeps the same callback instance across recompositions, so Screen receives
        // unchanged parameters each time this body recomposes.
        val onCurrentPasswordChange: (String) -> Unit = remember { { invokeStringCallback(it) } }
        val onNewPasswordChange: (String) -> Unit = remember { { invokeOtherStringCallback(it) } }
        val onDone = remember { { invokeUnitCallback() } }
        ChangePasswordScreen.Screen(
            uiState,
            onCurrentPasswordChange,
            onNewPasswordChange,
            onDone,
        )
    }

    private fun ignoreString(param: String) {
    }

    private fun ignoreOtherString(param: String) {
    }

    private fun ignoreUnit() {
    }
}
