package app.timeline.actions

import androidx.compose.ui.text.input.TextFieldValue
import java.util.UUID

/** What the poll being written (ComposePollView) asks of its owner, through the *Ref callbacks. */
interface ComposeCallbackWrapper {
    fun changeOption(id: UUID, value: TextFieldValue)

    fun addOption()

    fun removeOption(id: UUID)

    fun multiSelectCheckedChanged(checked: Boolean)

    fun changeExpirationDays(days: Int)

    fun changeExpirationHours(hours: Int)

    fun changeExpirationMinutes(minutes: Int)
}
