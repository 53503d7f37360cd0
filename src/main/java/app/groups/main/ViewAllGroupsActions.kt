package app.groups.main

/** A category carousel's "view all": the category's groups on a screen of their own. */
typealias ViewAllGroupsAction = () -> Unit

/** The suggested-groups carousel's "view all": every suggested group on a screen of their own. */
typealias ViewAllSuggestedGroupsAction = () -> Unit
