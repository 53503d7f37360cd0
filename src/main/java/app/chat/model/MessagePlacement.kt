package app.chat.model

/**
 * Where a chat message stands in a run of messages from the same sender, as MessageSorter works it
 * out: the first, a middle one or the last of the run.
 */
sealed interface MessagePlacement

data object FirstInGroup : MessagePlacement

data object MiddleOfGroup : MessagePlacement

data object LastInGroup : MessagePlacement

/** A message outside any run: it has no same-sender neighbour, or it failed to deliver. */
data object PendingRequestsEvent : MessagePlacement
