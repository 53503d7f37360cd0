/*
 * Holds composable lambdas for the suggested-groups carousel. One is a placeholder that each lazy
 * item can render while loading. The other is a full GroupCarouselLayout filled with three fixed
 * sample groups, so the carousel can be drawn without loaded data.
 */
package app.groups.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torletor.app.features.groups.components.renderSuggestedGroupLoading
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import resources.StringResources

/**
 * carouselItemsLambda ignores its Int index, so every item draws the same loading tile, and
 * animateItem lets the lazy list animate it as items appear or move. The layout lambda builds
 * public groups that need no membership and have no owner, relationship or creation time. Their
 * member counts differ and their avatar and header fields are empty strings. It passes them with
 * an empty joined-groups map and no-op callbacks. isLoadingSuggestedGroups is false while
 * showGroupsSkeleton is true, so the carousel gets both settings at once.
 */
object GroupCarouselPreviews {

    // Loading placeholder shown for each carousel item
    val carouselItemsLambda: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        renderSuggestedGroupLoading(modifier = Modifier.animateItem())
    }

    // Carousel filled with sample groups
    private val groupCarouselLayoutPreview: @Composable () -> Unit = {
        val sampleGroups = listOf(
            TruthGroup(
                groupId = "1",
                displayName = "Truth Seekers",
                createdAt = null,
                owner = null,
                note = "A community for finding and sharing truth",
                avatar = "",
                avatarStatic = "",
                header = "",
                headerStatic = "",
                groupVisibility = GroupVisibility.Everyone,
                membershipRequired = false,
                slug = "truth-seekers",
                memberCount = 1250,
                relationship = null
            ),
            TruthGroup(
                groupId = "2",
                displayName = "Freedom Fighters",
                createdAt = null,
                owner = null,
                note = "Fighting for freedom and liberty",
                avatar = "",
                avatarStatic = "",
                header = "",
                headerStatic = "",
                groupVisibility = GroupVisibility.Everyone,
                membershipRequired = false,
                slug = "freedom-fighters",
                memberCount = 850,
                relationship = null
            ),
            TruthGroup(
                groupId = "3",
                displayName = "Patriots United",
                createdAt = null,
                owner = null,
                note = "United we stand for God and country",
                avatar = "",
                avatarStatic = "",
                header = "",
                headerStatic = "",
                groupVisibility = GroupVisibility.Everyone,
                membershipRequired = false,
                slug = "patriots-united",
                memberCount = 2100,
                relationship = null
            )
        )

        GroupCarouselLayout(
            suggestedGroups = sampleGroups,
            suggestedGroupsTitle = stringResource(StringResources.suggested_groups_title),
            isLoadingSuggestedGroups = false,
            groupsUserJoined = emptyMap(),
            onJoinSuggestedGroupClick = {},
            onGroupClick = {},
            onGroupLongClick = {},
            onGroupSelect = {},
            onTextClick = {},
            onTextLongClick = {},
            onHideSuggestedGroup = { _, _ -> },
            showGroupsSkeleton = true
        )
    }
}
