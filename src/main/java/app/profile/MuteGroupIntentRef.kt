package app.profile

import app.groups.actions.GroupModerationAction as GroupIntent
import com.torletor.app.features.profile.UserProfileViewModel

// The second parameter of handleMuteGroupIntent keeps its default value
fun UserProfileViewModel.muteGroupIntentReference(): (GroupIntent.Mute) -> Unit = this::handleMuteGroupIntent
