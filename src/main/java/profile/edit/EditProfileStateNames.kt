package profile.edit

import com.torletor.core.data.models.TorleTorUser

/** The signed-in account the form edits, under the name the edit screen reads it by. */
val EditProfileState.Loaded.user: TorleTorUser? get() = account

/** The account's chosen name (empty when none), as the form shows it. */
val TorleTorUser.displayName: String get() = getDisplayName()

/** The account's bio as the server keeps it (HTML). */
val TorleTorUser.note: String get() = getNote()
