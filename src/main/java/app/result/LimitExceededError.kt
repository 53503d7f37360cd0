package app.result

/** A request over a count the server allows; [limit] is that count, shown to the user. */
data class LimitExceededError(val limit: Int) : ApiFailure
