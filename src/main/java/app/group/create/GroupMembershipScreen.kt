/*
 * Lets a user pick a group's access level, either while creating a group or while managing an
 * existing one. Route collects the view model's state and takes the current visibility and the
 * user's relationship to the group. It passes these, along with the view model's create, update
 * and set-visibility functions, into Screen. Screen works out whether the user is the owner, then
 * chooses a bottom action button and a set of radio rows from the access type and the visibility.
 * Row clicks only report a visibility through the callback; the selection shown follows whatever
 * visibility comes back in the next state.
 */
package app.group.create

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ButtonStyle
import buttons.SmallButton
import com.torletor.app.features.groups.components.GroupAccessType
import com.torletor.app.features.groups.create.CreateGroupsBottomContentScaffold as GroupCreateLayout
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.ui.common.components.basic.TopBarTitle as TopAppBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import app.R
import app.ui.scaffold.AppScaffold as TruthSocialScaffold
import screens.BaseScreen
import app.report.GroupMembershipRadioSelectionRow
import app.theme2.titleText as sectionTitle
import app.ui.layout.plus

/**
 * Holds no state of its own; all input arrives as parameters, so Screen can also be called
 * directly with fixed values instead of going through Route.
 */
object GroupMembershipScreen : BaseScreen() {
    @Composable
    fun Route(
        type: GroupAccessType = GroupAccessType.Create,
        viewModel: GroupMembershipViewModel,
    ) {
        // Each new emission from the state flow recomposes Route, and so Screen, with the latest
        // visibility and relationship.
        val pageState by viewModel.stateFlow.collectAsState()

        val visibility = pageState.visibility
        // The lookup yields null when the map has no entry for the current groupId, and Screen
        // then treats the user as a non-owner.
        val relationship = pageState.groupRelationships[pageState.groupId]

        // After the named arguments, the last three are passed by position, so they must stay in
        // Screen's order: createGroup, updateGroup, onVisibilityChanged. Swapping the first two
        // would wire the button to the wrong action.
        Screen(
            type,
            visibility = visibility,
            relationship = relationship,
            viewModel::createGroup,
            viewModel::updateGroup,
            viewModel::setVisibility
        )
    }

    @Composable
    fun Screen(
        groupAccessType: GroupAccessType,
        visibility: GroupVisibility,
        relationship: GroupRelationship?,
        createGroup: () -> Unit,
        updateGroup: () -> Unit,
        onVisibilityChanged: (GroupVisibility) -> Unit
    ) {
        // The flag is recomputed only when a different relationship instance arrives. A null
        // relationship, or any role other than Owner, gives false, which hides the Save button and
        // shows the single read-only public row.
        val owner by remember(relationship) {
            derivedStateOf { relationship?.role == GroupRole.Owner }
        }

        // Manage mode reuses the same string resource that also heads the body section below, so
        // in that mode the bar title and the section title read the same.
        val title = remember(groupAccessType) {
            when (groupAccessType) {
                GroupAccessType.Manage -> R.string.Groups_Access
                GroupAccessType.Create -> R.string.Groups_Create_Title
            }
        }
        TruthSocialScaffold(
            topBar = {
                Column {
                    TruthTopAppBar(
                        titleSlot = {
                            TopAppBarTitle(stringResource(title))
                        },
                        hasDivider = false,
                    )
                }
            },
            content = { paddingValues ->
                GroupCreateLayout(
                    paddingValues,
                    bottomContent = {
                        Surface(color = MaterialTheme.colors.background) {
                            // navigationBarsPadding keeps the action button clear of the system
                            // navigation bar on devices that draw behind it.
                            Box(
                                modifier = Modifier
                                    .navigationBarsPadding()
                                    .padding(horizontal = 16.dp, vertical = 30.dp)
                            ) {
                                when (groupAccessType) {
                                    GroupAccessType.Manage -> {
                                        // In Manage mode, Save appears only for an owner whose
                                        // group is not MembersOnly; otherwise the bottom area is
                                        // empty. For example, an owner with Everyone sees an
                                        // enabled button, with Unknown a disabled one, and with
                                        // MembersOnly none at all.
                                        if (owner && visibility != GroupVisibility.MembersOnly) {
                                            SmallButton(
                                                stringResource(R.string.GroupCreate_Save),
                                                ButtonStyle.Primary,
                                                enabled = visibility != GroupVisibility.Unknown,
                                                onClick = updateGroup
                                            )
                                        }
                                    }
                                    GroupAccessType.Create -> {
                                        // Create mode always shows the button, but it stays
                                        // disabled while visibility is Unknown. A group therefore
                                        // cannot be created until the state carries a concrete
                                        // visibility.
                                        SmallButton(
                                            stringResource(R.string.Groups_Create_Button),
                                            ButtonStyle.Primary,
                                            enabled = visibility != GroupVisibility.Unknown,
                                            onClick = createGroup
                                        )
                                    }
                                }
                            }
                        }
                    }
                ) { padding ->
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(padding + PaddingValues(start = 16.dp, top = 30.dp, end = 16.dp)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The section title and the option list stack at full size inside the
                        // scrolling, padded outer column.
                        Column(modifier = Modifier.fillMaxSize()) {
                            Text(
                                stringResource(R.string.Groups_Access),
                                style = MaterialTheme.typography.sectionTitle
                            )
                            VerticalSpacer(18.dp)
                            // Clipping with the theme's medium shape rounds the corners of the
                            // whole block of option rows as one unit.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(MaterialTheme.shapes.medium)
                            ) {
                                // In Manage mode, only MembersOnly gets the private view. Every
                                // other value, Unknown included, falls through to the public view.
                                when (groupAccessType) {
                                    GroupAccessType.Manage -> {
                                        if (visibility == GroupVisibility.MembersOnly) {
                                            UpdatePrivateGroupSelectionContent(visibility, onVisibilityChanged)
                                        } else {
                                            UpdatePublicGroupSelectionContent(owner, visibility, onVisibilityChanged)
                                        }
                                    }
                                    GroupAccessType.Create -> {
                                        CreateGroupSelectionContent(visibility, onVisibilityChanged)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Shows a single row that is selected whenever visibility is MembersOnly, which is the only
     * case that reaches it. Clicking it reports MembersOnly again, so a private group offers no
     * other choice here.
     */
    @Composable
    private fun UpdatePrivateGroupSelectionContent(
        visibility: GroupVisibility,
        onVisibilityChanged: (GroupVisibility) -> Unit
    ) {
        GroupMembershipRadioSelectionRow(
            selected = visibility == GroupVisibility.MembersOnly,
            true,
            optionText = stringResource(R.string.Groups_PrivateGroup),
            optionSubtitle = stringResource(R.string.Groups_PrivateGroupDescription),
            onRowClicked = {
                onVisibilityChanged(GroupVisibility.MembersOnly)
            }
        )
    }

    /**
     * The owner flag decides between two editable public options and one fixed row that describes
     * the current public mode.
     */
    @Composable
    private fun UpdatePublicGroupSelectionContent(
        owner: Boolean,
        visibility: GroupVisibility,
        onVisibilityChanged: (GroupVisibility) -> Unit
    ) {
        // Owners get both public modes as separate rows, so they can switch between open and
        // approval-required. MembersOnly is not offered, so it cannot be picked from this view.
        if (owner) {
            GroupMembershipRadioSelectionRow(
                selected = visibility == GroupVisibility.Everyone,
                false,
                optionText = stringResource(R.string.Groups_PublicGroup),
                optionSubtitle = stringResource(R.string.Groups_PublicGroupDescription),
                onRowClicked = {
                    onVisibilityChanged(GroupVisibility.Everyone)
                }
            )
            GroupMembershipRadioSelectionRow(
                selected = visibility == GroupVisibility.EveryoneApprovalRequired,
                false,
                optionText = stringResource(R.string.Groups_RequestPublicGroup),
                optionSubtitle = stringResource(R.string.Groups_RequestPublicGroupDescription),
                onRowClicked = {
                    onVisibilityChanged(GroupVisibility.EveryoneApprovalRequired)
                }
            )
        } else {
            // Only Everyone counts as public here. Any other value that reaches this branch, such
            // as EveryoneApprovalRequired or Unknown, shows the approval-required text.
            val publicGroup =
                visibility == GroupVisibility.Everyone
            // This row is marked selected whatever the visibility, because it stands for the
            // group's current mode rather than a choice among options.
            GroupMembershipRadioSelectionRow(
                selected = true,
                true,
                optionText = stringResource(
                    if (publicGroup) {
                        R.string.Groups_PublicGroup
                    } else {
                        R.string.Groups_RequestPublicGroup
                    },
                ),
                optionSubtitle = stringResource(
                    if (publicGroup) {
                        R.string.Groups_PublicGroupDescription
                    } else {
                        R.string.Groups_RequestPublicGroupDescription
                    }
                ),
                onRowClicked = {
                    onVisibilityChanged(GroupVisibility.Everyone)
                }
            )
        }
    }

    /**
     * Offers all three visibilities for a new group. When visibility is one of them, exactly one
     * row shows as selected; when it is Unknown, none does.
     */
    @Composable
    private fun CreateGroupSelectionContent(
        visibility: GroupVisibility,
        onVisibilityChanged: (GroupVisibility) -> Unit
    ) {
        // Each selected flag is a plain equality check against the visibility passed in, so the
        // rows cannot drift out of step with the state the view model emits.
        GroupMembershipRadioSelectionRow(
            selected = visibility == GroupVisibility.Everyone,
            false,
            optionText = stringResource(R.string.Groups_PublicGroup),
            optionSubtitle = stringResource(R.string.Groups_PublicGroupDescription),
            onRowClicked = {
                onVisibilityChanged(GroupVisibility.Everyone)
            }
        )
        GroupMembershipRadioSelectionRow(
            selected = visibility == GroupVisibility.EveryoneApprovalRequired,
            false,
            optionText = stringResource(R.string.Groups_RequestPublicGroup),
            optionSubtitle = stringResource(R.string.Groups_RequestPublicGroupDescription),
            onRowClicked = {
                onVisibilityChanged(GroupVisibility.EveryoneApprovalRequired)
            }
        )
        // The private option appears only in Create mode here. In Manage mode, MembersOnly is
        // shown read-only, and owners of public groups are not offered it.
        GroupMembershipRadioSelectionRow(
            selected = visibility == GroupVisibility.MembersOnly,
            false,
            optionText = stringResource(R.string.Groups_PrivateGroup),
            optionSubtitle = stringResource(R.string.Groups_PrivateGroupDescription),
            onRowClicked = {
                onVisibilityChanged(GroupVisibility.MembersOnly)
            }
        )
    }
}
