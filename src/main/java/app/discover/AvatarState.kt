package app.discover

/**
 * currentIndex can change after construction; avatarStatic and offsetAnimation cannot.
 */
private class AvatarState(avatarStatic: String, currentIndex: Int, initialOffset: C1.j_2) {
    val avatarStatic: String = avatarStatic
    var currentIndex: Int = currentIndex
    val offsetAnimation = y.d_2(
        initialOffset,
        y.e_2.p,
        null,
        12
    )
}
