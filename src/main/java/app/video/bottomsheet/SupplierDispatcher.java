package app.video.bottomsheet;

import He.a_2;
import R.D_2;
import app.chat.usecase.CompressMediaItem;
import app.dispatch3.LoginScreenComposables;
import app.messaging.ScrollingVideoStore;
import app.briderel.BrideRelScreenLambdas;
import app.timeline.components.ClientFactory;
import app.timeline.components.TruthStatusKt;
import app.video.fullscreen.FullScreenVideoControlsKt;
import auth.challenge.AuthChallengeScreenSingletons;
import C1.j_2;
import com.torletor.app.features.gems.GemsLeaderboardComposables;
import v0.a1_2;

/**
 * Acts as one zero-argument a_2 supplier for many unrelated defaults across the app, selected by
 * an id fixed at construction. Most ids forward to a static factory or content method and return
 * its result, while id 10 yields null and ids 11 and 12 each build a new value. Ids 29 and above,
 * as well as negative ids, fall through to the gems leaderboard footer.
 */
public final class SupplierDispatcher implements a_2 {
    /**
     * This is the only state, and the constructor accepts any int without checking it against the
     * cases.
     */
    public final int id;

    public SupplierDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Ids 0 to 3 supply video settings and speed-settings content.
                return VideoSettingsComposables.defaultContent();
            case 1:
                return VideoSettingsComposables.defaultTrailing();
            case 2:
                return VideoSettingsComposables.defaultLeading();
            case 3:
                return VideoSpeedSettingsComposables.defaultContent();
            case 4:
                // Ids 4 to 9 each return whatever the named static method produces, taken from
                // timeline, auth, full-screen video and login code.
                return ClientFactory.createDefault();
            case 5:
                return TruthStatusKt.emptyAction();
            case 6:
                return AuthChallengeScreenSingletons.defaultContent();
            case 7:
                return FullScreenVideoControlsKt.defaultContent();
            case 8:
                return LoginScreenComposables.noopUnit();
            case 9:
                return LoginScreenComposables.noopAction();
            case 10:
                {
                    // Reads the static field only; the supplier yields null
                    a1_2 ignored = D_2.a;
                    return null;
                }
            case 11:
                // Builds a new j_2 from 0L on every call, so two invocations return distinct
                // objects; id 12 does the same.
                return new j_2(0L);
            case 12:
                return new j_2(0L);
            case 13:
                // Ids 13 to 15 each return what the matching CompressMediaItem factory yields.
                return CompressMediaItem.defaultOptions();
            case 14:
                return CompressMediaItem.badState();
            case 15:
                return CompressMediaItem.failedResult();
            case 16:
                // A new call to ScrollingVideoStore.create is made on each invoke.
                return ScrollingVideoStore.create();
            case 17:
                // Ids 17 to 24 cover the header, empty, loading, error, title, back button, list
                // and footer content of one screen, in that order.
                return BrideRelScreenLambdas.headerContent();
            case 18:
                return BrideRelScreenLambdas.emptyContent();
            case 19:
                return BrideRelScreenLambdas.loadingContent();
            case 20:
                return BrideRelScreenLambdas.errorContent();
            case 21:
                return BrideRelScreenLambdas.titleContent();
            case 22:
                return BrideRelScreenLambdas.backButtonContent();
            case 23:
                return BrideRelScreenLambdas.listContent();
            case 24:
                return BrideRelScreenLambdas.footerContent();
            case 25:
                // Ids 25 to 28 map to the leaderboard's header, empty, loading and error content,
                // and the default branch takes the footer.
                return GemsLeaderboardComposables.headerContent();
            case 26:
                return GemsLeaderboardComposables.emptyContent();
            case 27:
                return GemsLeaderboardComposables.loadingContent();
            case 28:
                return GemsLeaderboardComposables.errorContent();
            default:
                return GemsLeaderboardComposables.footerContent();
        }
    }
}
