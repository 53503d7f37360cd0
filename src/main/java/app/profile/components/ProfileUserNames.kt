package app.profile.components

import com.torletor.core.data.models.TorleTorUser

/** The account's handle (acct), as the followers lists' route carries it. */
val TorleTorUser.handle: String get() = acct

/** The account's name, or its handle when it chose none. */
val TorleTorUser.nameOrAcct: String? get() = getDisplayNameOrAcct()
