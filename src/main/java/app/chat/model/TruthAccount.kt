/*
 * Pairs an Android system Account with its TorleTorUser, which may be null.
 */
package app.chat.model

import android.accounts.Account
import com.torletor.core.data.models.TorleTorUser

data class TruthAccount(val androidAccount: Account, val truthUser: TorleTorUser?) {
}
