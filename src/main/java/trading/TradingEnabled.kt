package trading

/** Whether this build lets its users trade predictions (the server and the payment provider still decide each trade). */
interface TradingEnabled {
    fun isTradingEnabled(): Boolean
}

class TradingEnabledProviderImpl : TradingEnabled {
    override fun isTradingEnabled(): Boolean = true
}
