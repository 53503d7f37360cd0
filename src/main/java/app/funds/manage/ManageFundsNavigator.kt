package app.funds.manage

/** Where the manage-funds screen leads: the payment provider's card deposit, and back. */
interface ManageFundsNavigator {
    fun navigateToCardDeposit(memberLoginName: String, isAddingCard: Boolean)

    fun navigateBack()
}
