package infobar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import app.theme2.GrayPalette
import app.theme2.LightPalette
import app.theme2.ShadowPalette
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.ui.R
import core.navigation.Navigator
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import locals.LocalInfoBarActionHandler
import locals.LocalInfoBarHostState

/** The queue that InfoBarHost shows: the first message, until it is dismissed. */
interface InfoBarHostState : InfoBarActionHandler {
    /** The message on screen now, or null when the queue is empty. */
    val messages: Flow<InfoBarMessage?>
}

/**
 * Shows messages to the user in the app's info bar, from view models and other app code. Messages
 * are queued and shown one after the other; a null [ErrorMessage] shows the default error text.
 */
interface InfoBarController : InfoBarHostState {
    /** Scope for work that must outlive the screen that asked for the message. */
    val externalScope: CoroutineScope

    fun enqueueInfoBar(message: InfoBarMessage)

    /** Queues the text of [message], formatted with [args], with an optional action on tap. */
    fun enqueueInfoBar(@StringRes message: Int, args: String? = null, onAction: (() -> Unit)? = null)

    /** Shows [message] as an error, or the default error text when it is null. */
    fun showMessageDefault(message: ErrorMessage? = null)

    fun show(message: ErrorMessage?) = showMessageDefault(message)
    fun showError(message: ErrorMessage?) = showMessageDefault(message)
    fun showMessage(error: ErrorMessage?) = showMessageDefault(error)
    fun showErrorMessage(message: ErrorMessage?) = showMessageDefault(message)
    fun showText(message: ErrorMessage?) = showMessageDefault(message)
    fun showGenericError(message: ErrorMessage? = null) = showMessageDefault(message)
    fun showDefaultError(message: ErrorMessage? = null) = showMessageDefault(message)
    fun showInfoBar(message: ErrorMessage?) = showMessageDefault(message)
    infix fun ephemeralError(message: ErrorMessage?) = showMessageDefault(message)

    /** Shows the default error text for a failure that carries no text of its own. */
    fun errorGlobalDefault(error: Any?) = showMessageDefault(null)
    fun showErrBar(error: Any?) = showMessageDefault(null)

    /** Shows a plain information message. */
    fun showInfoBar(@StringRes msg: Int) = enqueueInfoBar(msg)
    fun showInfo(@StringRes message: Int) = enqueueInfoBar(message)
    fun showResource(@StringRes message: Int) = enqueueInfoBar(message)
    fun showTimedInfoBar(@StringRes message: Int) = enqueueInfoBar(message)

    /** Shows a message that confirms a finished action. */
    fun showSuccess(@StringRes message: Int)

    /**
     * Queues a tip: [image] beside [title], with [body] as its action; a tap on the action runs
     * [onClick] with the navigator of the screen the bar shows on.
     */
    fun enqueueInfoBar(@StringRes title: Int, @StringRes body: Int, @DrawableRes image: Int, onClick: (Navigator) -> Unit)

    /** The device lost or regained the internet: a loss shows the offline message. */
    fun onNetworkStatusChanged(hasInternet: Boolean) {
        if (!hasInternet) enqueueInfoBar(R.string.no_internet_connection)
    }

    /** Removes every queued message, the shown one included. */
    fun clear()

    companion object {
        @JvmStatic
        fun showMessageDefault(controller: InfoBarController, message: ErrorMessage?) =
            controller.showMessageDefault(message)

        @JvmStatic
        fun showMessage(controller: InfoBarController, error: ErrorMessage?) =
            controller.showMessage(error)

        @JvmStatic
        fun enqueueInfoBar(controller: InfoBarController, @StringRes message: Int, args: String? = null, onAction: (() -> Unit)? = null) =
            controller.enqueueInfoBar(message, args, onAction)
    }
}

@Singleton
class InfoBarManager @Inject constructor(
    @ApplicationScope override val externalScope: CoroutineScope,
) : InfoBarController {

    private val queue = MutableStateFlow<List<InfoBarMessage>>(emptyList())

    override val messages: Flow<InfoBarMessage?> =
        queue.map { it.firstOrNull() }.distinctUntilChanged { old, new -> old === new }

    override fun dismissCurrent() {
        queue.update { it.drop(1) }
    }

    override fun clear() {
        queue.value = emptyList()
    }

    override fun enqueueInfoBar(message: InfoBarMessage) {
        queue.update { it + message }
    }

    override fun enqueueInfoBar(message: Int, args: String?, onAction: (() -> Unit)?) {
        enqueueInfoBar(
            infoMessage(
                textResource = InfoBarTextResource(message, formatArg = args),
                onClick = onAction?.let { action -> { handler: InfoBarActionHandler -> action(); handler.dismissCurrent() } },
                actionLabel = if (onAction != null) R.string.infobar_undo else null,
            )
        )
    }

    override fun showMessageDefault(message: ErrorMessage?) {
        enqueueInfoBar(
            TruthInfoBarMessage(
                text = (message as? Str)?.value,
                textResource = when (message) {
                    is ResId -> InfoBarTextResource(message.resId, formatArg = message.param)
                    is Str -> null
                    else -> InfoBarTextResource(R.string.infobar_default_error)
                },
                iconRes = R.drawable.ic_infobar_error,
                iconTint = GrayPalette.white,
                textColor = GrayPalette.white,
                backgroundColor = LightPalette.surface,
            )
        )
    }

    override fun showSuccess(message: Int) {
        enqueueInfoBar(
            TruthInfoBarMessage(
                textResource = InfoBarTextResource(message),
                iconRes = R.drawable.ic_infobar_success,
                iconTint = GrayPalette.white,
                textColor = GrayPalette.white,
                backgroundColor = ShadowPalette.shadowLight,
            )
        )
    }

    override fun enqueueInfoBar(title: Int, body: Int, image: Int, onClick: (Navigator) -> Unit) {
        enqueueInfoBar(
            TruthInfoBarMessage(
                textResource = InfoBarTextResource(title),
                iconRes = image,
                iconTint = GrayPalette.white,
                textColor = GrayPalette.white,
                backgroundColor = GrayPalette.gray100,
                actionLabel = body,
                onNavigate = onClick,
            )
        )
    }

    private fun infoMessage(
        textResource: InfoBarTextResource,
        onClick: ((InfoBarActionHandler) -> Unit)?,
        actionLabel: Int?,
    ) = TruthInfoBarMessage(
        textResource = textResource,
        iconRes = R.drawable.ic_infobar_info,
        iconTint = GrayPalette.white,
        textColor = GrayPalette.white,
        backgroundColor = GrayPalette.gray100,
        actionLabel = actionLabel,
        onClick = onClick,
    )
}

/** Shows the messages of [infoBarManager] over the screen. */
@Composable
fun InfoBarHost(infoBarManager: InfoBarHostState, hidden: Boolean = false) {
    CompositionLocalProvider(
        LocalInfoBarHostState provides infoBarManager,
        LocalInfoBarActionHandler provides infoBarManager,
    ) {
        InfoBarHost(hidden)
    }
}
