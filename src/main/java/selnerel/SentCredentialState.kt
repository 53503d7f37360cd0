/*
 * Defines the two UI states shown after a credential recovery message is sent: one for a username,
 * which also carries the email address, and one for a password. Both share the loading flag, the
 * resend countdown and the resend switch through the sealed interface. A screen can read these
 * without knowing the variant and use when for the rest. Each variant spells out equality, hashing
 * and text form over its own properties.
 */
package selnerel

import app.common.base.UiState

internal sealed interface SentCredentialState : UiState {
    val isLoading: Boolean
    val resendCountdownSeconds: Int
    val canResend: Boolean

    class SentUsernameState(
        override val isLoading: Boolean,
        val email: String,
        override val resendCountdownSeconds: Int,
        override val canResend: Boolean,
    ) : SentCredentialState {
        /**
         * A SentUsernameState never equals a SentPasswordState, even when the shared values match,
         * because the type check fails first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SentUsernameState) return false

            if (isLoading != other.isLoading) return false
            if (email != other.email) return false
            if (resendCountdownSeconds != other.resendCountdownSeconds) return false
            if (canResend != other.canResend) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isLoading.hashCode()
            result = 31 * result + email.hashCode()
            // The countdown Int is added directly as its own hash.
            result = 31 * result + resendCountdownSeconds
            result = 31 * result + canResend.hashCode()
            return result
        }

        override fun toString(): String {
            return "SentUsername(" +
                "isLoading=$isLoading, " +
                "email=$email, " +
                "resendCountdownSeconds=$resendCountdownSeconds, " +
                "canResend=$canResend" +
                ")"
        }
    }

    class SentPasswordState(
        override val isLoading: Boolean,
        override val resendCountdownSeconds: Int,
        override val canResend: Boolean,
    ) : SentCredentialState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SentPasswordState) return false

            if (isLoading != other.isLoading) return false
            if (resendCountdownSeconds != other.resendCountdownSeconds) return false
            if (canResend != other.canResend) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isLoading.hashCode()
            result = 31 * result + resendCountdownSeconds
            result = 31 * result + canResend.hashCode()
            return result
        }

        /**
         * The text form names the variant without the State suffix.
         */
        override fun toString(): String {
            return "SentPassword(" +
                "isLoading=$isLoading, " +
                "resendCountdownSeconds=$resendCountdownSeconds, " +
                "canResend=$canResend" +
                ")"
        }
    }
}
