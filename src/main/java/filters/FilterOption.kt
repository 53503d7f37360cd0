package filters

/**
 * One chip of a filter row: its key (what the list is filtered by) and the label it shows.
 * Equality is left to the subclasses, which compare by key.
 */
open class FilterOption(
    open val id: String,
    open val label: String,
)
