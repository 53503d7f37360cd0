package filters

/**
 * A selectable filter chip: an id, the label shown for it, and whether it is selected.
 */
abstract class FollowersFilter(
    open val id: String,
    open val name: String,
) {
    var isSelected: Boolean = false
}
