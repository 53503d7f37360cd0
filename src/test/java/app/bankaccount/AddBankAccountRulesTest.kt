package app.bankaccount

import com.torletor.features.predictions.addbankaccount.BankAccountType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rule that adding a bank account for funding rests on (its ViewModel has no screen or route in the first
 * commit): submitting waits on every field holding more than blanks, and on no submission in flight.
 */
class AddBankAccountRulesTest {

    private fun state(ownerLastName: String = "Smith", isSubmitting: Boolean = false) =
        AddBankAccountViewModelState("First Bank", "011000015", "123456789", "Alice", ownerLastName, BankAccountType.CHECKING, "US", isSubmitting)

    private fun submitEnabled(s: AddBankAccountViewModelState) = (s.toUiState() as AddBankAccountUiState).isSubmitEnabled

    @Test
    fun submitWaitsOnEveryFieldAndOnNoSubmissionInFlight() {
        assertTrue("every field filled", submitEnabled(state()))
        assertFalse("an owner last name of blanks counts as empty", submitEnabled(state(ownerLastName = "  ")))
        assertFalse("one submission at a time", submitEnabled(state(isSubmitting = true)))
    }
}
