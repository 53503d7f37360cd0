package app.feed.items

/** What a "not interested" choice on a truth is about: its author's profile or its group. */
sealed interface FeedItemKind

data object ProfileItemKind : FeedItemKind

data object GroupItemKind : FeedItemKind
