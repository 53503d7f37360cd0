package app.predictions4

/**
 * Dependency holder for withdraw related interactors
 */
data class WithdrawInteractors(
    val getPaymentCards: GetCdnaCardsUseCase,
    val getBankAccounts: GetCdnaCardUseCase,
    val withdrawFunds: CdnaCardInteractor,
    val withdrawToBankAccount: WithdrawToCdnaCardInteractor,
    val observePredictionPortfolio: ObservePredictionPortfolioInteractor
)
