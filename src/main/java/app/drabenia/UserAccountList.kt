package app.drabenia

// Turns a string like "[a, b]" into its entries
fun String?.parseAccountList(): List<String> {
    if (this == null) {
        return emptyList()
    }
    // Entries must be split by comma plus space: "[a, b]" gives a and b.
    return replace("[", "").replace("]", "").split(", ").filter { it.isNotEmpty() }
}
