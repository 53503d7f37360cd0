/*
 * Maps a fixed variant number to one of thirty static navigation-argument builders and returns
 * that builder's result unchanged. Each builder takes the same i_2 argument. The variant is set
 * once in the constructor and read on every invoke, and the object holds no other state. An
 * argument that is not an i_2 throws ClassCastException before any builder runs.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function1;

import a4.i_2;

// Routes one navigation-argument builder callback to the route selected by variant.
public final class ServiceDispatch implements Function1 {
    /**
     * Read on every call: values 0 to 28 select a named case, and every other value, negatives
     * included, reaches the default builder.
     */
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variants 0 to 10 cover the GroupsGraph routes: profile, visibility sheet, manage,
            // pending members and suggested groups.
            case 0:
                return GroupsGraph.GroupProfile.popOptions((i_2) obj);
            case 1:
                return GroupsGraph.GroupProfile.singleTopOptions((i_2) obj);
            case 2:
                return GroupsGraph.GroupProfile.GroupBottomSheetsNonmember.nonmemberOptions((i_2) obj);
            case 3:
                return GroupsGraph.GroupProfile.GroupProfileVisibilityBottomSheet.popVisibilityOptions((i_2) obj);
            case 4:
                return GroupsGraph.GroupProfile.GroupProfileVisibilityBottomSheet.visibilityOptions((i_2) obj);
            case 5:
                return GroupsGraph.GroupProfile.GroupProfileVisibilityBottomSheet.restoreVisibilityOptions((i_2) obj);
            case 6:
                return GroupsGraph.GroupManage.GroupManageBottomSheets.manageOptions((i_2) obj);
            case 7:
                return GroupsGraph.GroupPendingMembers.pendingMembersOptions((i_2) obj);
            case 8:
                return GroupsGraph.GroupPendingMembers.pendingMembersRestoreOptions((i_2) obj);
            case 9:
                return GroupsGraph.SuggestedGroups.suggestedRestoreOptions((i_2) obj);
            case 10:
                return GroupsGraph.SuggestedGroups.suggestedOptions((i_2) obj);
            case 11:
                return LinkAccountGraph.LinkAccountRoute.navTruth((i_2) obj);
            case 12:
                return AltDescriptionSheetRoute.navTruth((i_2) obj);
            // Variants 13 to 17 each build one nullable MediaViewerRoute argument, so renumbering
            // them changes which argument an existing callback configures.
            case 13:
                return MediaViewerRoute.nullableMediaUrl((i_2) obj);
            case 14:
                return MediaViewerRoute.nullableChatId((i_2) obj);
            case 15:
                return MediaViewerRoute.nullableChatMessageId((i_2) obj);
            case 16:
                return MediaViewerRoute.nullableStatusId((i_2) obj);
            case 17:
                return MediaViewerRoute.nullableFocusedMediaId((i_2) obj);
            case 18:
                return TextOnlyBottomSheetDestination.configureTruthArgument((i_2) obj);
            case 19:
                return TextOnlyBottomSheetDestination.configureTruthArgumentAlt((i_2) obj);
            // Variants 20 to 23 configure PreferencesGraph routes, and 21 and 22 both target the
            // SMS verification route through different builders.
            case 20:
                return PreferencesGraph.ChangeEmailEmailVerificationRoute.navOptions((i_2) obj);
            case 21:
                return PreferencesGraph.ChangeEmailSmsVerificationRoute.navOptionsSms((i_2) obj);
            case 22:
                return PreferencesGraph.ChangeEmailSmsVerificationRoute.navOptionsPhone((i_2) obj);
            case 23:
                return PreferencesGraph.ThirdPartyLicenseDetailRoute.navOptions((i_2) obj);
            // Variants 24 to 27 build the schedule and status-overflow arguments.
            case 24:
                return ScheduleTruthDestination.scheduledAtArg((i_2) obj);
            case 25:
                return StatusOverflowRoute.retruthedPredictionArg((i_2) obj);
            case 26:
                return StatusOverflowRoute.timelineTypeArg((i_2) obj);
            case 27:
                return StatusOverflowRoute.saveImageUriArg((i_2) obj);
            // The numbering is independent of TypedDispatch. The same variant in both classes
            // calls different GaltaNexDestinations builders.
            case 28:
                return GaltaNexDestinations.setNullableFalse((i_2) obj);
            // Reached for 29 and for any out-of-range variant, so an unexpected number runs
            // setOptionalTrue rather than throwing.
            default:
                return GaltaNexDestinations.setOptionalTrue((i_2) obj);
        }
    }

    /**
     * The variant is final, so each route needs its own instance.
     */
    public ServiceDispatch(int i) {
        this.variant = i;
    }
}
