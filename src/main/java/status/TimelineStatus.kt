package status

/** A truth as a timeline holds it (its [app.feed.items.TruthStatusState.status] is the truth). */
typealias TimelineStatus = app.feed.items.TruthStatusState
