/*
 * Packs one of eight composable calls and all of their arguments into a single Function2, so the
 * call can be replayed later with a Composer and an integer of change flags. Each constructor
 * records a variant number. It spreads the call's arguments over positional Object fields plus the
 * two ints filter and count. invoke switches on the variant, casts those fields back to the types
 * that branch's target declares, and forwards them with the Composer. The field holding a given
 * argument differs between variants, so a constructor and its matching case in invoke must be
 * changed together.
 */
package alertdescription;

import app.chat.userinfo.UserInfoBlockBuilder;

import com.torletor.core.data.models.TruthBasicStatus;
import com.torletor.core.data.models.TorleTorUser;

import nav.NavController;

import androidx.compose.material.ModalBottomSheetState;

import app.images.UriAccessor;
import app.images.ImageProcessor;
import app.images.ImageSizeConfig;

import app.video.bottomsheet.VideoSettingsContentKt;
import app.navhost.routes.NavRoute;

import app.video.player.PlaybackSeeker;

import app.ui.basic.EmptyStateLayoutKt;
import app.ui.basic.EmptyStateIconTheme;

import app.common.media.PhotoSelectionBottomSheetKt;

import ui.truthcard.TruthCard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import layout.Alignment;
import layout.Arrangement;
import layout.VerticalAlignment;

import listlayout.ListStateHolder;
import listlayout.PaddingValues;

import cardtext.TruthCardData;
import cardtext.TextStyle;

import style.CardStyle;

import flow.FlowHandler;
import flow.RowContext;

import colors.ColorFactory;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import scope.ScopeProvider;

import alerts.AlertSummary;

import java.util.List;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ActionInvoker implements Function2 {
    /**
     * Chooses the branch in invoke. 0 through 6 are matched explicitly, and every other value runs
     * the default photoSelectionLayout call, including the 7 set by the ScopeProvider constructor.
     */
    public final int variant;
    /**
     * Holds a function in most variants, but variant 1 stores its second NavRoute here and variant
     * 5 its ImageVector, so its runtime type depends on the variant.
     */
    public final Object callback;
    /**
     * Forwarded unchanged. In variants 2 and 4 it is the last argument, after the adjusted flags;
     * in the others it comes just before the Composer.
     */
    public final int count;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    /**
     * Holds the Modifier in variants 0 through 6 and the ScopeProvider in the default branch.
     */
    public final Object group;
    /**
     * Passed straight through in most variants. Variants 2 and 4 instead set its lowest bit, run
     * it through updateChangedFlags and use the result in place of the changed argument.
     */
    public final int filter;
    public final Object second;
    public final Object seventh;
    public final Object sixth;
    public final Object third;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A stored value whose type does not match the cast in the selected case fails here with a
        // ClassCastException, not at construction. A null changedArg fails when it is unboxed to
        // int in the branches that read it.
        switch (this.variant) {
            case 0: {
                // Variant 0 passes six Function1 arguments, taken from callback first and then
                // third through seventh, followed by the Modifier from group.
                AlertSummary alertSummary = (AlertSummary) this.first;
                TruthBasicStatus status = (TruthBasicStatus) this.second;
                Function1 callback = (Function1) this.callback;
                Function1 third = (Function1) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function1 sixth = (Function1) this.sixth;
                Function1 seventh = (Function1) this.seventh;
                Modifier modifier = (Modifier) this.group;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertStatusSummaryKt.showAlertStatusSummary(alertSummary, status, callback, third, fourth, fifth, sixth, seventh, modifier, this.filter, this.count, composer, changed);
            }
            case 1: {
                // Variant 1 reads its two NavRoute values from second and callback, its two lists
                // from third and fourth, and its sheet state from sixth.
                String text = (String) this.first;
                NavRoute navRoute = (NavRoute) this.second;
                NavRoute secondRoute = (NavRoute) this.callback;
                List list = (List) this.third;
                List allowedQuality = (List) this.fourth;
                PlaybackSeeker playbackSeeker = (PlaybackSeeker) this.fifth;
                ModalBottomSheetState composeStateReader = (ModalBottomSheetState) this.sixth;
                Function0 function0 = (Function0) this.seventh;
                Modifier modifier = (Modifier) this.group;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return VideoSettingsContentKt.videoSettingsEntry(text, navRoute, secondRoute, list, allowedQuality, playbackSeeker, composeStateReader, function0, modifier, this.filter, this.count, composer, changed);
            }
            case 2: {
                // Variant 2 never reads changedArg; the flags it passes come only from filter.
                Function0 action = (Function0) this.first;
                TruthCardData truthCardAd = (TruthCardData) this.second;
                FlowHandler scrollHandler = (FlowHandler) this.callback;
                CardStyle cardStyle = (CardStyle) this.third;
                RowContext rowContext = (RowContext) this.fourth;
                PaddingValues paddingValues = (PaddingValues) this.fifth;
                Modifier modifier = (Modifier) this.group;
                TextStyle textStyle = (TextStyle) this.sixth;
                Function3 function3 = (Function3) this.seventh;
                Composer composer = (Composer) composerArg;
                // Setting bit 1 first means, for example, that a stored filter of 4 becomes
                // updateChangedFlags(5), with count following as the final argument.
                TruthCard.TruthCardLayout(action, truthCardAd, scrollHandler, cardStyle, rowContext, paddingValues, modifier, textStyle, function3, composer, RecomposeScopeImplKt.updateChangedFlags(this.filter | 1), this.count);
                return Unit.INSTANCE;
            }
            case 3: {
                // Variant 3 reads its two strings from third and fourth and its Object[] of format
                // arguments from fifth. A fifth field that is not an Object[] fails the cast here.
                UserInfoBlockBuilder.UserInfoBlockFactory userInfoBlockFactory = (UserInfoBlockBuilder.UserInfoBlockFactory) this.first;
                TorleTorUser torleTorUser = (TorleTorUser) this.second;
                String firstText = (String) this.third;
                String secondText = (String) this.fourth;
                Object[] formatArgs = (Object[]) this.fifth;
                Modifier modifier = (Modifier) this.group;
                Alignment alignment = (Alignment) this.sixth;
                Arrangement arrangement = (Arrangement) this.seventh;
                Function1 function1 = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return UserInfoBlockBuilder.UserInfoBlockFactory.composeUserInfoBlock(userInfoBlockFactory, torleTorUser, firstText, secondText, formatArgs, modifier, alignment, arrangement, function1, this.filter, this.count, composer, changed);
            }
            case 4: {
                // Variant 4, like variant 2, builds its flags from filter | 1 and ignores
                // changedArg. The alignment is read from seventh, and the function fields third to
                // sixth follow callback in the call.
                NavController navController = (NavController) this.first;
                String script = (String) this.second;
                Modifier modifier = (Modifier) this.group;
                VerticalAlignment verticalAlignment = (VerticalAlignment) this.seventh;
                Function1 callback = (Function1) this.callback;
                Function1 third = (Function1) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function1 sixth = (Function1) this.sixth;
                Composer composer = (Composer) composerArg;
                ColorFactory.provideColorScheme(navController, script, modifier, verticalAlignment, callback, third, fourth, fifth, sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.filter | 1), this.count);
                return Unit.INSTANCE;
            }
            case 5: {
                // Variant 5 reads its three strings from first, second and fourth, its icon from
                // callback and its action lambda from fifth.
                String title = (String) this.first;
                String subtitle = (String) this.second;
                ImageVector imageVector = (ImageVector) this.callback;
                EmptyStateIconTheme iconTheme = (EmptyStateIconTheme) this.third;
                String actionText = (String) this.fourth;
                Function0 emptyState = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.group;
                ListStateHolder listStateHolder = (ListStateHolder) this.sixth;
                Alignment alignment = (Alignment) this.seventh;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return EmptyStateLayoutKt.successStateWithActionEntry(title, subtitle, imageVector, iconTheme, actionText, emptyState, modifier, listStateHolder, alignment, this.filter, this.count, composer, changed);
            }
            case 6: {
                // Variant 6 reads the Modifier from group, the ImageSizeConfig from fourth and the
                // content lambda from fifth, which is where the variant 6 constructor stores them.
                ModalBottomSheetState snackbarHostState = (ModalBottomSheetState) this.first;
                UriAccessor sheetState = (UriAccessor) this.second;
                ImageProcessor dismiss = (ImageProcessor) this.third;
                Modifier canDismiss = (Modifier) this.group;
                ImageSizeConfig confirmValueChange = (ImageSizeConfig) this.fourth;
                Function3 content = (Function3) this.fifth;
                Function1 callback = (Function1) this.callback;
                // The Integer stays boxed, so a null value reaches the callee without being
                // unboxed.
                Integer num = (Integer) this.sixth;
                Function2 function2 = (Function2) this.seventh;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return PhotoSelectionBottomSheetKt.photoSelectionBottomSheet(snackbarHostState, sheetState, dismiss, canDismiss, confirmValueChange, content, callback, num, function2, this.filter, this.count, composer, changed);
            }
            default: {
                // The default branch is reached by variant 7. Unlike variant 6, it carries a
                // Function0 in second and a ScopeProvider in group instead of a Modifier.
                ModalBottomSheetState keyboardActions = (ModalBottomSheetState) this.first;
                Function0 login = (Function0) this.second;
                UriAccessor imeAction = (UriAccessor) this.third;
                ImageProcessor keyboardType = (ImageProcessor) this.fourth;
                ImageSizeConfig visualTransformation = (ImageSizeConfig) this.fifth;
                Function3 content = (Function3) this.sixth;
                Function1 onValueChange = (Function1) this.callback;
                Integer contentPaddingValues = (Integer) this.seventh;
                ScopeProvider scopeProvider = (ScopeProvider) this.group;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return PhotoSelectionBottomSheetKt.photoSelectionLayout(keyboardActions, login, imeAction, keyboardType, visualTransformation, content, onValueChange, contentPaddingValues, scopeProvider, this.filter, this.count, composer, changed);
            }
        }
    }

    /**
     * Fixes variant 6. The Modifier goes to group and the Integer to sixth, which the variant 6
     * branch relies on.
     */
    public ActionInvoker(ModalBottomSheetState composeStateReader, UriAccessor uriAccessor, ImageProcessor imageProcessor, Modifier modifier, ImageSizeConfig imageSizeConfig, Function3 function3, Function1 function1, Integer num, Function2 function2, int filter, int count) {
        this.variant = 6;
        this.first = composeStateReader;
        this.second = uriAccessor;
        this.third = imageProcessor;
        this.group = modifier;
        this.fourth = imageSizeConfig;
        this.fifth = function3;
        this.sixth = num;
        this.seventh = function2;
        this.callback = function1;
        this.filter = filter;
        this.count = count;
    }

    /**
     * Fixes variant 4. The first function goes to callback and the other four to third through
     * sixth, with the alignment in seventh.
     */
    public ActionInvoker(NavController navController, String script, Modifier modifier, VerticalAlignment verticalAlignment, Function1 callback, Function1 third, Function1 fourth, Function1 fifth, Function1 sixth, int filter, int count) {
        this.variant = 4;
        this.first = navController;
        this.second = script;
        this.group = modifier;
        this.seventh = verticalAlignment;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.filter = filter;
        this.count = count;
    }

    /**
     * Takes the variant from the caller. Its parameter order matches the argument order of the
     * variant 2 and 5 calls, with the Modifier seventh and the sixth and seventh fields after it.
     */
    public ActionInvoker(Object first, Object second, Object callback, Object third, Object fourth, Object fifth, Modifier modifier, Object sixth, Object seventh, int filter, int count, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.group = modifier;
        this.sixth = sixth;
        this.seventh = seventh;
        this.filter = filter;
        this.count = count;
    }

    /**
     * Also takes the variant from the caller. Here the Modifier comes after all the objects,
     * matching the variant 0 and 1 calls, and seventh must be a Kotlin function.
     */
    public ActionInvoker(Object first, Object second, Object callback, Object third, Object fourth, Object fifth, Object sixth, Function seventh, Modifier modifier, int filter, int count, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.group = modifier;
        this.filter = filter;
        this.count = count;
    }

    /**
     * Fixes variant 7, which no case names, so invoke handles it in the default branch.
     */
    public ActionInvoker(ModalBottomSheetState composeStateReader, Function0 function0, UriAccessor uriAccessor, ImageProcessor imageProcessor, ImageSizeConfig imageSizeConfig, Function3 function3, Function1 function1, Integer num, ScopeProvider scopeProvider, int filter, int count) {
        this.variant = 7;
        this.first = composeStateReader;
        this.second = function0;
        this.third = uriAccessor;
        this.fourth = imageProcessor;
        this.fifth = imageSizeConfig;
        this.sixth = function3;
        this.callback = function1;
        this.seventh = num;
        this.group = scopeProvider;
        this.filter = filter;
        this.count = count;
    }

    /**
     * Fixes variant 3. The Function1 goes to callback, which the variant 3 branch passes just
     * before the two ints.
     */
    public ActionInvoker(UserInfoBlockBuilder.UserInfoBlockFactory userInfoBlockFactory, TorleTorUser torleTorUser, String firstText, String secondText, Object[] formatArgs, Modifier modifier, Alignment alignment, Arrangement arrangement, Function1 function1, int filter, int count) {
        this.variant = 3;
        this.first = userInfoBlockFactory;
        this.second = torleTorUser;
        this.third = firstText;
        this.fourth = secondText;
        this.fifth = formatArgs;
        this.group = modifier;
        this.sixth = alignment;
        this.seventh = arrangement;
        this.callback = function1;
        this.filter = filter;
        this.count = count;
    }
}
