package com.torletor.app.features.gems

/**
 * Enum representing the different time periods for filtering the Gems Leaderboard.
 */
enum class GemsLeaderboardPeriod(val apiValue: String) {
    THIS_MONTH("month"),
    ALL_TIME("all");

    companion object {
        /**
         * Read through defaultPeriod(); changing this changes the initial selectedFilter of the
         * view-model state.
         */
        private val DEFAULT_PERIOD = ALL_TIME
        const val DEFAULT_SORT = "desc"
        fun defaultPeriod() = DEFAULT_PERIOD
    }
}
