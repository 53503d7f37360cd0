package app.users

import com.torletor.core.data.models.TorleTorUser

/** Whether the signed-in user may see live TV content in the timeline (the account's "tv" feature). */
fun TorleTorUser?.canSeeLiveContents(): Boolean = this?.features?.tvEnabled == true
