package app.support2

/**
 * Where crashes and their context go (user, custom keys, breadcrumbs).
 */
interface CrashReporter {
    fun setUserId(userId: String?)

    fun recordException(throwable: Throwable)

    fun setCustomKey(key: String, value: String)

    fun log(message: String)
}
