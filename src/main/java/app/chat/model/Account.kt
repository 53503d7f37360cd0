/*
 * Labels a wrapped TorleTorUser as "@" followed by its acct value.
 */
package app.chat.model

import com.torletor.core.data.models.TorleTorUser

data class Account(val account: TorleTorUser) : Labeled {

    override fun getLabel(): String = "@${account.acct}"

}
