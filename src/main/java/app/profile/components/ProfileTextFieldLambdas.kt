/*
 * Stores one composable lambda, created once, that draws the text-field icon with no content
 * description; textFieldLambdaValue returns that same instance on every read.
 */
package app.profile.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.ui.icons.TextFieldIconResources

object ProfileTextFieldLambdas {

    private val textFieldLambda: @Composable () -> Unit = { textFieldSlot() }

    val textFieldLambdaValue: @Composable () -> Unit
        get() = textFieldLambda

    @Composable
    private fun textFieldBody() {
        Icon(
            imageVector = TextFieldIconResources.getIcon(),
            contentDescription = null
        )
    }

    @Composable
    fun textFieldSlot() = textFieldBody()
}
