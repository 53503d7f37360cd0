package accounts

import android.accounts.Account
import com.torletor.core.data.models.TorleTorUser

/**
 * A signed-in account on the device with its user, once loaded (null until the service has
 * answered or a cached user stood in).
 */
data class SessionAccount(
    val account: Account,
    val user: TorleTorUser?,
) {
    /** The name the account lookups read the user by. */
    val truthUser: TorleTorUser? get() = user
}
