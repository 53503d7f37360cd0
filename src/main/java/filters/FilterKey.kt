package filters

/**
 * A kind of list a filter row can show: its key, the string resource of its label and its place
 * in the row. Each kind is one object; every instance of a kind is equal to the others.
 */
abstract class FilterKey(
    val id: String,
    val labelRes: Int,
    val order: Int,
)
