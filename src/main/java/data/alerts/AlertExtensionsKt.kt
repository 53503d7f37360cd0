/*
 * Derives lookup data and classifications from alerts. Two list extensions gather account and
 * group ids from alerts and their attached statuses. Two name helpers pick a display string with a
 * fallback. Three predicates classify an alert by its account count, whether it has a status, and
 * which of the aliased AlertType subtypes it has.
 */
package data.alerts

import com.torletor.app.features.alerts.models.AlertType.Mention as AccountStatusType
import com.torletor.app.features.alerts.models.AlertType.Follows as GroupedAccountType
import com.torletor.app.features.alerts.models.AlertType.Reactions as GroupedStatusType
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.app.features.alerts.models.AlertType.SubscribedStatus as QuaternaryAccountStatusType
import com.torletor.app.features.alerts.models.AlertType.Reply as SecondaryAccountStatusType
import com.torletor.app.features.alerts.models.AlertType.Reblogs as SecondaryGroupedStatusType
import com.torletor.app.features.alerts.models.AlertType.Quote as TertiaryAccountStatusType
import app.extension.collectAccountIds
import app.extension.collectGroupIds
import com.torletor.core.data.models.alerts.Alert

/**
 * The result lists every alert's own account ids first, in alert order and with duplicates kept.
 * After them come the status-derived ids, de-duplicated only among themselves, so an id found in
 * both parts appears twice.
 */
public fun List<Alert>.extractAccountIds(): List<String> {
    val alertAccountIds = flatMap { alert -> alert.accounts.map { it.id } }
    val statusAccountIds = mapNotNull { alert -> alert.status }
        .flatMap { it.collectAccountIds() }
    return alertAccountIds + statusAccountIds.distinct()
}

public fun Alert.getActorName(): String {
    val accountUser = accounts.firstOrNull()
    // A null displayName yields "" rather than acct, because ifEmpty only runs on a non-null empty
    // string. For example, displayName "" with acct "user1" gives "user1", while an empty accounts
    // list gives "".
    val truthAccountDisplayName = accountUser?.displayName
        ?.ifEmpty { accounts.firstOrNull()?.acct }
    return truthAccountDisplayName ?: ""
}

public fun Alert.getStatusAuthorName(): String =
    status?.account?.displayName
        ?.ifEmpty { status?.account?.acct ?: "" }
        ?: ""

public fun List<Alert>.extractGroupIds(): List<String> {
    val groupIds = mapNotNull { it.group?.id }
    val statusGroupIds = mapNotNull { it.status }
        .flatMap { it.collectGroupIds() }
    return groupIds + statusGroupIds.distinct()
}

/**
 * This is true only with two or more accounts and a GroupedAccountType, GroupedStatusType or
 * SecondaryGroupedStatusType alert, so a one-account Follows alert gives false.
 */
public fun Alert.isGroupedNotification(): Boolean = accounts.size > 1 && when (type) {
    is GroupedAccountType,
    is GroupedStatusType,
    is SecondaryGroupedStatusType -> true
    else -> false
}

public fun Alert.isStatusNotification(): Boolean = status != null && when (type) {
    is QuaternaryAccountStatusType,
    is GroupedStatusType,
    is SecondaryGroupedStatusType,
    is SecondaryAccountStatusType,
    is TertiaryAccountStatusType,
    is AccountStatusType -> true
    else -> false
}

public fun AlertType.isAccountAction(): Boolean = when (this) {
    is AccountStatusType,
    is SecondaryAccountStatusType,
    is TertiaryAccountStatusType,
    is QuaternaryAccountStatusType -> true
    else -> false
}
