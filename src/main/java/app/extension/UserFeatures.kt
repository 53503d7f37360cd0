/*
 * Exposes a user's feature flags as null-safe booleans, so a null user or a missing flag reads as
 * false. The visible-in-US checks also require the user to count as United States. That is judged
 * by smsCountry when present, otherwise by the device's default locale country, upper-cased and
 * compared with US.
 */
package app.extension

import com.torletor.core.data.models.TorleTorUser
import java.util.Locale

val TorleTorUser?.isEditsEnabled: Boolean
    get() = this?.features?.editsEnabled == true

val TorleTorUser?.isGemsEnabled: Boolean
    get() = this?.features?.gemsEnabled == true

val TorleTorUser?.isLiveContentCarouselEnabled: Boolean
    get() = this?.features?.liveContentCarouselEnabled == true

val TorleTorUser?.isScheduleEnabled: Boolean
    get() = this?.features?.scheduleEnabled == true

private val TorleTorUser.isUnitedStates: Boolean
    get() {
        // A non-null smsCountry wins even when the locale says otherwise.
        val countryCode = smsCountry
            ?: Locale.getDefault().country
        
        return countryCode
            .uppercase()
            .equals("US")
    }

val TorleTorUser?.isEditsVisibleInUs: Boolean
    get() = this != null
        && features?.editsVisible == true
        && isUnitedStates

val TorleTorUser?.isGemsVisibleInUs: Boolean
    get() = this != null
        && features?.gemsVisible == true
        && isUnitedStates

val TorleTorUser?.isScheduleVisibleInUs: Boolean
    get() = this != null
        && features?.scheduleVisible == true
        && isUnitedStates
