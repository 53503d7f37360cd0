package app.support2

abstract class Logger {
    abstract fun warn(message: String, throwable: Throwable? = null)
    abstract fun error(message: String, throwable: Throwable? = null)
    abstract fun logWithLevel(tag: String, level: Int, message: String?)
    abstract fun logWithExtras(message: String, extras: Map<String, Any?>)

    /**
     * Falls back to "Error" when the throwable has no message, so error() always receives non-null
     * text.
     */
    /** A plain diagnostic line; kept in the debug log only. */
    open fun log(message: String) {
        android.util.Log.d("Logger2", message)
    }

    /** A debug line with named values; kept in the debug log only, never sent as an event. */
    open fun d(message: String, extras: Map<String, String>) {
        android.util.Log.d("Logger2", "$message $extras")
    }

    open fun logThrowable(throwable: Throwable) {
        error(throwable.message ?: "Error", throwable)
    }

    companion object {
        const val DEFAULT_LEVEL = 0
    }
}
