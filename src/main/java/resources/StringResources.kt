package resources

import app.R

/** String resources the composer names by meaning. */
object StringResources {
    val dravaTiaSuccess: Int get() = R.string.predictions_retruthed
    val placeholderNotFound: Int get() = R.string.composer_placeholder_not_found
    val placeholderDistributed: Int get() = R.string.composer_placeholder_distributed
    val mediaUploadFailed: Int get() = R.string.composer_media_upload_failed
    val followers: Int get() = R.string.filter_followers
    val following: Int get() = R.string.filter_following
}
