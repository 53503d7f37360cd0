/*
 * Groups the lists of selectable year, month, day, hour, minute and meridiem values into one
 * immutable value.
 */
package app.schedule

import com.torletor.app.common.components.component.basic.truthpicker.Meridiem
import com.torletor.app.features.authenticator.createaccount.Month

/**
 * Minute choices are strings, while year, day and hour choices are integers.
 */
data class TimeOptions(
    val yearOptions: List<Int>,
    val monthOptions: List<Month>,
    val dayOptions: List<Int>,
    val hourOptions: List<Int>,
    val minuteOptions: List<String>,
    val meridiemOptions: List<Meridiem>
)
