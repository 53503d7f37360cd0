/*
 * Holds a width and a height size class as one value. Equality compares both parts, and the hash
 * is width.value * 31 + height.value, so values 2 and 1 give 63.
 */
package app.windowing

class WindowSizeClass(
	val windowWidthSizeClass: ProfileLambdaContent,
	val windowHeightSizeClass: EventUpdate
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requires the exact same class, so no subclass instance is ever equal to this one.
		if (javaClass != other?.javaClass) return false
		other as WindowSizeClass
		if (windowWidthSizeClass != other.windowWidthSizeClass) return false
		if (windowHeightSizeClass != other.windowHeightSizeClass) return false
		return true
	}

	// Hashes the raw size class values rather than the size class objects
	override fun hashCode(): Int = windowWidthSizeClass.value * 31 + windowHeightSizeClass.value

	override fun toString(): String =
		"WindowSizeClass {windowWidthSizeClass=" + windowWidthSizeClass + ", windowHeightSizeClass=" + windowHeightSizeClass + " }"
}
