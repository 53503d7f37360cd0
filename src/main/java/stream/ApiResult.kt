package stream

/**
 * One item of the AI chat's event stream: a [Delta] chunk, the final [Response], or an [Error].
 */
sealed class ApiResult
