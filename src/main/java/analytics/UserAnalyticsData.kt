/*
 * Holds the nullable user profile fields that a dispatcher receives through setUserData.
 */
package analytics

import java.util.Date

data class UserAnalyticsData(
    val email: String?,
    val acct: String?,
    val countryCode: String?,
    val firstAppOpenDate: Date?,
    val timezone: String?,
    val updatedAt: Date?,
)
