package app.groups.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.groups.report.GroupNonMemberBottomSheet

/** The fixed contents that registerGroupProfileDestinations registers. */
object GroupProfileScreenSingletons {
    /** A group's profile. */
    val groupProfileContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        GroupProfileScreen.Route()
    }

    /** The sheet a non-member gets on replying to a group's truth. */
    val nonmemberSheetContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        GroupNonMemberBottomSheet.Route()
    }
}
