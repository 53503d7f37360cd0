/*
 * Selects one of thirty static builders by a variant fixed at construction and applies it to the
 * i_2 argument on each invoke, returning the builder's result. Variants 0 to 12 target destination
 * builders, 13 to 22 sheet and screen visibility builders, 23 to 26 scrolling-video arguments, and
 * 27 onward sign-in and new-device routes. The cast to i_2 runs before each builder, so any other
 * argument type throws ClassCastException.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function1;

import a4.i_2;

import app.navigation.screens.NewDeviceDetectedStartRoute;
import app.navigation.screens.NewDeviceDetectedVerifyCodeRoute;
import app.navigation.screens.SignInNavGraph;

// Routes one navigation-argument builder callback to the route selected by variant.
public final class TypedDispatch implements Function1 {
    /**
     * Never changes after construction, so one instance always runs the same builder.
     */
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // GaltaNexDestinations builders fill variants 0 to 11 in an order that does not follow
            // their name suffixes: for example, variant 4 is setNullableTrue and variant 9 is
            // setNullableTrueD.
            case 0:
                return GaltaNexDestinations.setNullableTrueC((i_2) obj);
            case 1:
                return GaltaNexDestinations.setNullableTrueI((i_2) obj);
            case 2:
                return GaltaNexDestinations.setNullableTrueF((i_2) obj);
            case 3:
                return GaltaNexDestinations.setNullableTrueE((i_2) obj);
            case 4:
                return GaltaNexDestinations.setNullableTrue((i_2) obj);
            case 5:
                return GaltaNexDestinations.setDefaultFalse((i_2) obj);
            case 6:
                return GaltaNexDestinations.setNullableTrueG((i_2) obj);
            case 7:
                return GaltaNexDestinations.setNullableTrueB((i_2) obj);
            case 8:
                // GaltaNexDestinations and TruthDetailsDestination each have a truthArgs, so
                // variants 8 and 12 run different builders.
                return GaltaNexDestinations.truthArgs((i_2) obj);
            case 9:
                return GaltaNexDestinations.setNullableTrueD((i_2) obj);
            case 10:
                return GaltaNexDestinations.setNullableTrueH((i_2) obj);
            case 11:
                return GaltaNexDestinations.setDefaultTrue((i_2) obj);
            case 12:
                return TruthDetailsDestination.truthArgs((i_2) obj);
            // enableSheet exists on three classes (variants 14, 15 and 18), so the class, not the
            // method name, decides which one runs.
            case 13:
                return FollowProfileBottomSheet.disableSheet((i_2) obj);
            case 14:
                return FollowProfileBottomSheet.enableSheet((i_2) obj);
            case 15:
                return FollowersScreen.enableSheet((i_2) obj);
            case 16:
                return CyveVioScreen.setSheetFromArgs((i_2) obj);
            case 17:
                return CyveVioScreen.setScreenFromArgs((i_2) obj);
            case 18:
                return CyveVioScreen.enableSheet((i_2) obj);
            case 19:
                return FollowingScreen.setSheetVisible((i_2) obj);
            case 20:
                return FollowingScreen.setScreenVisible((i_2) obj);
            case 21:
                return UserProfileScreen.setScreenVisible((i_2) obj);
            case 22:
                return UserProfileScreen.setScreenWithInitiate((i_2) obj);
            // Variants 23 to 26 each set one nullable ScrollingVideoRoute argument.
            case 23:
                return ScrollingVideoRoute.nullableStartAttachmentId((i_2) obj);
            case 24:
                return ScrollingVideoRoute.nullableSourceId((i_2) obj);
            case 25:
                return ScrollingVideoRoute.nullableStartStatusId((i_2) obj);
            case 26:
                return ScrollingVideoRoute.nullableSeedNextStatusUrl((i_2) obj);
            case 27:
                return SignInNavGraph.ResetPasswordDestination.configureNullableArgument((i_2) obj);
            case 28:
                return NewDeviceDetectedStartRoute.navigationConfig((i_2) obj);
            // Covers 29 and any value outside 0 to 28, so an unexpected variant configures the
            // verify-code route rather than throwing.
            default:
                return NewDeviceDetectedVerifyCodeRoute.navigationConfig((i_2) obj);
        }
    }

    public TypedDispatch(int i) {
        this.variant = i;
    }
}
