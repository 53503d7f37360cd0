package app.dialog

import androidx.annotation.StringRes
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.largeBoldTextStyle
import app.theme2.mediumTextStyle
import buttons.ButtonStyle
import buttons.InvisibleAccentBlueStyle
import buttons.InvisibleStyle
import buttons.MediumButton
import com.torletor.core.ui.R

/**
 * The app's alert dialog: a title, a text, a confirm button and an optional dismiss button. A tap
 * outside or back calls [dismissDialog]; closing after a button is left to the button's action.
 */
@Composable
fun TruthAlertDialog(
    dismissDialog: (() -> Unit)?,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    onConfirm: @Composable () -> Unit,
    onDismiss: (@Composable () -> Unit)? = null,
) {
    AlertDialog(
        onDismissRequest = { dismissDialog?.invoke() },
        title = title,
        text = text,
        confirmButton = onConfirm,
        dismissButton = onDismiss,
        shape = MaterialTheme.shapes.large,
    )
}

/** [TruthAlertDialog] with the title and text given as string resources. */
@Composable
fun TruthAlertDialog(
    dismissDialog: (() -> Unit)?,
    @StringRes title: Int,
    @StringRes text: Int,
    onConfirm: @Composable () -> Unit,
    onDismiss: (@Composable () -> Unit)? = null,
) {
    TruthAlertDialog(
        dismissDialog = dismissDialog,
        title = { TruthText(text = stringResource(title), isTitle = true) },
        text = { TruthText(text = stringResource(text)) },
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

/** Text of a dialog: the title in large bold, the body in medium text. */
@Composable
fun TruthText(text: String, modifier: Modifier = Modifier, isTitle: Boolean = false) {
    Text(
        text = text,
        modifier = modifier,
        style = if (isTitle) MaterialTheme.typography.largeBoldTextStyle else MaterialTheme.typography.mediumTextStyle,
        color = MaterialTheme.colors.onBackground,
    )
}

/** A text button of a dialog, labelled by [text]. */
@Composable
fun ActionButton(
    @StringRes text: Int,
    onClick: () -> Unit,
    style: ButtonStyle = InvisibleAccentBlueStyle,
) {
    MediumButton(text = stringResource(text), style = style, onClick = onClick)
}

/** The cancel button of a dialog. */
@Composable
fun CancelButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    MediumButton(text = stringResource(R.string.cancel), style = InvisibleStyle, modifier = modifier, onClick = onClick)
}

/** A dialog button labelled by [text] in the accent style. */
@Composable
fun TruthDialogContent(@StringRes text: Int, onClick: () -> Unit) {
    ActionButton(text = text, onClick = onClick)
}
