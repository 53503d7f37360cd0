package app.chat.model

import com.torletor.core.data.models.TorleTorUser

/** An account in the composer's suggestions (next to [Hashtag]): its label is the handle. */
data class Account2(val account: TorleTorUser) : Labeled {

    /** Prefixes the username with @, so username "x" gives "@x". */
    override fun getLabel(): String = "@" + account.username
}
