package tabs

/** The tabs of the predictions portfolio: open positions, watched markets, closed positions. */
enum class PredictionsTab {
    POSITIONS,
    WATCHLIST,
    HISTORY,
}
