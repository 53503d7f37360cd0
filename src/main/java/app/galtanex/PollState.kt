package app.galtanex

import org.joda.time.Period
import app.common.base.UiState
import java.util.UUID

/**
 * ComposingPoll carries its option count bounds and expiration choices along with the entered
 * values.
 */
sealed interface PollState : UiState {
	// No poll.
	data object NoPoll : PollState

	// In composing poll mode.
	data class ComposingPoll(
		val options: Map<UUID, PollOptionState>,
		val selectedPeriod: Period,
		val multiSelectChecked: Boolean,
		val maxOptions: Int,
		val minOptions: Int,
		val expirationDayOptions: List<Int>,
		val expirationHourOptions: List<Int>,
		val expirationMinuteOptions: List<Int>
	): PollState {
		// The names the poll view (ComposePollView) reads: the chosen length and the pickers' values.
		val expiration: Period get() = selectedPeriod
		val dayValues: List<Int> get() = expirationDayOptions
		val hourValues: List<Int> get() = expirationHourOptions
		val minuteValues: List<Int> get() = expirationMinuteOptions
	}
}
