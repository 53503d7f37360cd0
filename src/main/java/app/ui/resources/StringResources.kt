package app.ui.resources

import com.torletor.app.R

/** The texts of the video settings sheet's rows. */
object StringResources {
    val videoSpeed = R.string.video_speed
    val videoQuality = R.string.video_quality
    val toggleSound = R.string.video_toggle_sound
}
