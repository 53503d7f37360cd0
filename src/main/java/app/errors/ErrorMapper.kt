package app.errors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.torletor.core.common.error.Error

/** Turns one error of a server answer into the message the screens show. */
object ErrorMapper {

    /** The server's text for [error], or null (the caller then shows its default message). */
    fun toErrorMessage(error: Error): ErrorMessage? = error.toErrorMessage()

    fun map(error: Error): ErrorMessage? = error.toErrorMessage()

    fun mapToErrorMessage(error: Error): ErrorMessage? = error.toErrorMessage()

    /** The icon at the end of a field whose value the server accepted. */
    @Composable
    fun validIcon(): ImageVector = Icons.Filled.CheckCircle
}
