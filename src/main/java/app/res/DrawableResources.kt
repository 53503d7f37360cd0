package app.res

import app.R

/** Drawables of the sign-up screens under the names the screens use. */
object DrawableResources {
    /** Avatars of the sample members quoted on the app-integrity step. */
    val firstTestimonialAvatar: Int get() = R.drawable.testimonial_avatar_first
    val secondTestimonialAvatar: Int get() = R.drawable.testimonial_avatar_second
    val thirdTestimonialAvatar: Int get() = R.drawable.testimonial_avatar_third
    /** The group tile's picture while a group's is loading, failed or missing (onboarding's groups). */
    val groupPlaceholder: Int get() = R.drawable.group_placeholder

    /** A phone: a signed-in session on a device. */
    val ic_device: Int get() = R.drawable.ic_device
}
