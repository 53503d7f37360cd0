package app.timeline.components

import app.feed.items.AdResultItem
import com.torletor.core.data.models.AdMetrics
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionEvent

// The truth's fields under the names the truth card's headers read them by.

/** A truth pinned in its group shows the pinned mark over its group header. */
fun AdResultItem.isHighlighted(): Boolean = isPinned()

/** The header's pin toggle is on for a pinned truth. */
fun AdResultItem.isSelected(): Boolean = isPinned()

fun TruthStatus.isAd(): Boolean = sponsored || metrics != null

val TruthStatus.adMetrics: AdMetrics? get() = metrics

val TruthStatus.predictionEvent: PredictionEvent? get() = prediction

/** Why the sponsored truth is shown. */
val AdMetrics.description: String get() = reason

/** The name a sponsored truth is shown from. */
fun TorleTorUser.sponsorName(): String = getDisplayNameOrAcct()

/** The group's name as its header shows it. */
val TruthGroup.name: String get() = displayName
