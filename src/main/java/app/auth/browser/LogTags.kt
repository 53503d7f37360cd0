package app.auth.browser

object LogTags {
    /**
     * A tag for logs
     */
    @JvmField
    val TAG: String? = LogTags::class.simpleName
}
