package app.extension

import com.torletor.core.data.models.TorleTorUser

/** Whether the user may schedule truths (their features' schedule_enabled); false with no user. */
val TorleTorUser?.isFeatureE: Boolean get() = this?.features?.scheduleEnabled == true

/** Whether the user sees the scheduled list (their features' schedule_visible); false with no user. */
val TorleTorUser?.isFeatureFInUs: Boolean get() = this?.features?.scheduleVisible == true

/** [isFeatureFInUs] of [user], as the composer's state asks it. */
@JvmName("isFeatureFInUsOf")
fun isFeatureFInUs(user: TorleTorUser?): Boolean = user.isFeatureFInUs
