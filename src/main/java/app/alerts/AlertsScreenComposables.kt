/*
 * Supplies the composable lambdas for the alerts screen: a navigation route body that hands off to
 * AlertsScreen.renderAlertsMain, scaffold title and action slots, three empty-content slots, and
 * several private previews. Each preview builds a fixed list of Alert values from KnownUsers and
 * AlertsPreviewFixtures. It passes that list to AlertsScreen.renderAlertsScreen with the same
 * settings fixture, an All filter label and no-op callbacks. The previews share no mutable state.
 * Apart from the alert list, they differ only in the integer third argument and in which of the
 * four boolean flags is set.
 */
package app.alerts

import alertdescription.FilterLabel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.alerts.types.FavouriteAlertType
import app.alerts.types.FollowAlertType
import app.alerts.types.FollowRequestAlertType
import app.alerts.types.GroupApprovalAlertType
import app.alerts.types.GroupRequestAlertType
import app.alerts.types.MentionAlertType
import app.alerts.types.PollAlertType
import app.alerts.types.QuoteAlertType
import app.alerts.types.ReblogAlertType
import app.alerts.types.ReplyAlertType
import app.alerts.types.StatusAlertType
import app.fixtures.KnownUsers
import app.resources.StringResources
import app.time.Timestamp
import app.ui.compose2.ScreenTitle
import com.torletor.app.features.alerts.models.AlertCategoryType
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.MediaSize
import com.torletor.core.data.models.Meta
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.alerts.Alert

/**
 * The composables are held as properties of a singleton object, so callers can pass them by
 * reference wherever a composable lambda type is expected.
 */
object AlertsScreenComposables {

    /**
     * The receiver and parameter match the content lambda that navigation-compose takes for a
     * destination. The back stack entry is ignored, so this route renders the same main screen
     * whatever arguments that entry carries.
     */
    val alertsRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AlertsScreen.renderAlertsMain()
    }

    /**
     * Passes null to ScreenTitle instead of a title string; what appears then is decided inside
     * ScreenTitle.
     */
    val scaffoldTitle: @Composable () -> Unit = {
        ScreenTitle(null)
    }

    /**
     * The ColumnScope receiver lets a caller invoke this inside a Column, but the body emits
     * nothing, so the scaffold gets no action content from here.
     */
    val scaffoldActions: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * This slot and the two after it share one type, and each has an empty body, so invoking any
     * of them draws nothing.
     */
    val emptyContentFirst: @Composable () -> Unit = {
    }

    val emptyContentSecond: @Composable () -> Unit = {
    }

    val emptyContentThird: @Composable () -> Unit = {
    }

    /**
     * Builds eleven alerts, led by a follow alert that lists the preview user ten times with a
     * count of 10. The count is not derived from the list size: the favourite entry passes 6 with
     * a single user. Group request and approval alerts put null in the status slot and the group
     * fixture in the next slot. The poll entry derives its status from basicStatus with the poll
     * fixture attached. The second entry and the last two parse an earlier timestamp than the
     * rest, and carry no group.
     */
    private val alertsWithManyUsersPreview: @Composable () -> Unit = {
        val user = KnownUsers.previewUser
        val alerts = listOf(
            Alert(
                "108924807152430749", FollowAlertType(), 10, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"),
                listOf(user, user, user, user, user, user, user, user, user, user)
            ),
            Alert(
                "108924807152430741", FollowAlertType(), 1, null, null,
                Timestamp.parse("2020-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430748", PollAlertType(), 1,
                AlertsPreviewFixtures.basicStatus.copy(poll = AlertsPreviewFixtures.poll), null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430747", GroupRequestAlertType(), 1, null, AlertsPreviewFixtures.basicGroup,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430746", GroupApprovalAlertType(), 1, null, AlertsPreviewFixtures.basicGroup,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430745", ReblogAlertType(), 1, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430744", QuoteAlertType(), 1, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430743", ReplyAlertType(), 1, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430742", FavouriteAlertType(), 6, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430740", FollowRequestAlertType(), 1, null, null,
                Timestamp.parse("2020-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430739", StatusAlertType(), 1, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2020-09-01T19:30:56.018Z"), listOf(user)
            )
        )

        AlertsScreen.renderAlertsScreen(
            alerts,
            AlertsPreviewFixtures.alertSettings,
            2,
            FilterLabel(StringResources.All, key = AlertCategoryType.All.key),
            false,
            false,
            false,
            false,
            emptyMap(),
            {},
            {},
            {},
            { _, _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { true },
        )
    }

    /**
     * Has the same structure as the previous preview, but with twelve alerts whose ids run in
     * order from ...750 down to ...739. A mention alert comes first, and the ten-user entry is a
     * favourite instead of a follow. The plain follow alert moves down beside the follow request,
     * and both carry null for status and group. As before, the last three entries parse the
     * earlier timestamp. The call below repeats the shared argument pattern: the settings fixture,
     * 2, an All-keyed FilterLabel, four false flags and an empty map. Fourteen callbacks follow;
     * all do nothing except the last, which always returns true.
     */
    private val alertsPreview: @Composable () -> Unit = {
        val user = KnownUsers.previewUser
        val alerts = listOf(
            Alert(
                "108924807152430750", MentionAlertType(), 1, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430749", FavouriteAlertType(), 10, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"),
                listOf(user, user, user, user, user, user, user, user, user, user)
            ),
            Alert(
                "108924807152430748", PollAlertType(), 1,
                AlertsPreviewFixtures.basicStatus.copy(poll = AlertsPreviewFixtures.poll), null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430747", GroupRequestAlertType(), 1, null, AlertsPreviewFixtures.basicGroup,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430746", GroupApprovalAlertType(), 1, null, AlertsPreviewFixtures.basicGroup,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430745", ReblogAlertType(), 1, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430744", QuoteAlertType(), 1, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430743", ReplyAlertType(), 1, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430742", FavouriteAlertType(), 6, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2022-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430741", FollowAlertType(), 1, null, null,
                Timestamp.parse("2020-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430740", FollowRequestAlertType(), 1, null, null,
                Timestamp.parse("2020-09-01T19:30:56.018Z"), listOf(user)
            ),
            Alert(
                "108924807152430739", StatusAlertType(), 1, AlertsPreviewFixtures.basicStatus, null,
                Timestamp.parse("2020-09-01T19:30:56.018Z"), listOf(user)
            )
        )

        AlertsScreen.renderAlertsScreen(
            alerts,
            AlertsPreviewFixtures.alertSettings,
            2,
            FilterLabel(StringResources.All, key = AlertCategoryType.All.key),
            false,
            false,
            false,
            false,
            emptyMap(),
            {},
            {},
            {},
            { _, _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { true },
        )
    }

    /**
     * Renders one favourite alert with a count of 6 and one user, whose status carries four image
     * attachments. All four attachments are built from identical arguments, including the same id,
     * so the list holds four equal entries. Each Meta pairs two MediaSize values that keep the
     * stated 0.75 ratio: 693 / 924 = 0.75 and 1200 / 1600 = 0.75. The status comes from
     * basicStatus through copy with only mediaAttachments replaced. The created time and user list
     * are hoisted into locals so the single Alert line stays short.
     */
    private val mediaAlertPreview: @Composable () -> Unit = {
        val createdAt = Timestamp.parse("2022-09-01T19:30:56.018Z")
        val users = listOf(KnownUsers.previewUser)
        val basicStatus = AlertsPreviewFixtures.basicStatus

        val mediaAttachments = listOf(
            MediaAttachment(
                "108721205869098905", null, null,
                "https://media.example/assets/media_attachments/files/108/721/205/869/098/905/small/a1b5e60626bcafbb.jpeg",
                Meta(
                    MediaSize(null, null, null, "693x924", 0.75f, 693, 924),
                    MediaSize(null, null, null, "1200x1600", 0.75f, 1200, 1600)
                ),
                "UUDKy4RiW=.80N%gxaM|skNIM|V?t7oextt6", null, null, TruthMediaType.Image,
                "https://media.example/assets/media_attachments/files/108/721/205/869/098/905/original/a1b5e60626bcafbb.jpeg",
                "https://social.example/media/hM4EnVl3gYZKCmO2Paw"
            ),
            MediaAttachment(
                "108721205869098905", null, null,
                "https://media.example/assets/media_attachments/files/108/721/205/869/098/905/small/a1b5e60626bcafbb.jpeg",
                Meta(
                    MediaSize(null, null, null, "693x924", 0.75f, 693, 924),
                    MediaSize(null, null, null, "1200x1600", 0.75f, 1200, 1600)
                ),
                "UUDKy4RiW=.80N%gxaM|skNIM|V?t7oextt6", null, null, TruthMediaType.Image,
                "https://media.example/assets/media_attachments/files/108/721/205/869/098/905/original/a1b5e60626bcafbb.jpeg",
                "https://social.example/media/hM4EnVl3gYZKCmO2Paw"
            ),
            MediaAttachment(
                "108721205869098905", null, null,
                "https://media.example/assets/media_attachments/files/108/721/205/869/098/905/small/a1b5e60626bcafbb.jpeg",
                Meta(
                    MediaSize(null, null, null, "693x924", 0.75f, 693, 924),
                    MediaSize(null, null, null, "1200x1600", 0.75f, 1200, 1600)
                ),
                "UUDKy4RiW=.80N%gxaM|skNIM|V?t7oextt6", null, null, TruthMediaType.Image,
                "https://media.example/assets/media_attachments/files/108/721/205/869/098/905/original/a1b5e60626bcafbb.jpeg",
                "https://social.example/media/hM4EnVl3gYZKCmO2Paw"
            ),
            MediaAttachment(
                "108721205869098905", null, null,
                "https://media.example/assets/media_attachments/files/108/721/205/869/098/905/small/a1b5e60626bcafbb.jpeg",
                Meta(
                    MediaSize(null, null, null, "693x924", 0.75f, 693, 924),
                    MediaSize(null, null, null, "1200x1600", 0.75f, 1200, 1600)
                ),
                "UUDKy4RiW=.80N%gxaM|skNIM|V?t7oextt6", null, null, TruthMediaType.Image,
                "https://media.example/assets/media_attachments/files/108/721/205/869/098/905/original/a1b5e60626bcafbb.jpeg",
                "https://social.example/media/hM4EnVl3gYZKCmO2Paw"
            )
        )

        val status = basicStatus.copy(mediaAttachments = mediaAttachments)

        val alerts = listOf(
            Alert("108924807152430749", FavouriteAlertType(), 6, status, null, createdAt, users)
        )

        AlertsScreen.renderAlertsScreen(
            alerts,
            AlertsPreviewFixtures.alertSettings,
            2,
            FilterLabel(StringResources.All, key = AlertCategoryType.All.key),
            false,
            false,
            false,
            false,
            emptyMap(),
            {},
            {},
            {},
            { _, _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { true },
        )
    }

    /**
     * Passes an empty list, uses 0 instead of 2 as the integer argument, and sets only the first
     * of the four boolean flags. Every other argument matches the populated previews, so any
     * change on screen comes from those three values.
     */
    private val emptyAlertsPreview: @Composable () -> Unit = {
        AlertsScreen.renderAlertsScreen(
            emptyList(),
            AlertsPreviewFixtures.alertSettings,
            0,
            FilterLabel(StringResources.All, key = AlertCategoryType.All.key),
            true,
            false,
            false,
            false,
            emptyMap(),
            {},
            {},
            {},
            { _, _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { true },
        )
    }

    /**
     * Also passes an empty list, but keeps 2 as the integer argument and sets only the second
     * boolean flag instead of the first. Compared with the previous preview, it shows how
     * renderAlertsScreen treats an empty list under a different flag.
     */
    private val emptyAlertsSecondPreview: @Composable () -> Unit = {
        AlertsScreen.renderAlertsScreen(
            emptyList(),
            AlertsPreviewFixtures.alertSettings,
            2,
            FilterLabel(StringResources.All, key = AlertCategoryType.All.key),
            false,
            true,
            false,
            false,
            emptyMap(),
            {},
            {},
            {},
            { _, _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { true },
        )
    }
}
