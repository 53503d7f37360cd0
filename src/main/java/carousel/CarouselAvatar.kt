package carousel

/**
 * An avatar in a timeline carousel (an account, a group or a TV channel): its id, image, the name
 * shown under it, and whether its content has been seen. Selecting or marking it seen sets [seen].
 */
abstract class CarouselAvatar(
    open val id: String,
    open val avatar: String,
    open val displayName: String,
    open var seen: Boolean,
) {
    open fun getKey(): String = id

    open fun getValue(): String = avatar

    open fun isSelected(): Boolean = seen

    open fun select() {
        seen = true
    }

    open fun markSeen() {
        seen = true
    }
}
