/*
 * One Function0 class returns a different default, placeholder or built object depending on the
 * kind chosen at construction. Most kinds delegate to a static no-op, empty-content or preview
 * getter in a screen helper class. A few kinds create a service or an observer, and two look up
 * SQLite methods by reflection. Nothing is cached here, so each invoke call recomputes its result,
 * and kinds 8, 10, 21 and 22 produce a new object every time.
 */
package app.lazy;

import snapshot.StateObserver;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import analytics2.FirebaseService;

import app.changeemail.emailverification.EmailVerificationComposableSingletons;

import app.followprofile.FollowProfileBottomSheetContentSingletons;

import app.cyvevio.CyveVioFunction;

import app.cyvevio.CyveVioScreenKt;

import app.profile.components2.UserProfileSubHeaderKt;

import app.tabs.TabRowPreviews;

import app.ui.singletons.TruthTombstoneKt;

import callbacks.ProfileLambdaCallback;

import database.DatabaseCompat;

import followers.FollowersScreenKt;

import functions.Function0;

import java.lang.reflect.Method;

import kotlin.KotlinNothingValueException;

import lang.LazyValue;

import pendingmembers.GroupHasPendingRequestsRowSingletons;

import runtime.ComposerTracing;

import mixpanel.MixpanelService;

public final class DefaultProviders implements Function0 {
    /**
     * Chosen once in the constructor. Values 0 to 28 select a named case; any other value selects
     * the default branch.
     */
    public final int kind;

    
    public DefaultProviders(int i) {
        this.kind = i;
    }
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CompositionLocalDefaults.provideDefault();
            case 1:
                return CompositionLocalDefaults.provideFallback();
            case 2:
                return GroupHasPendingRequestsRowSingletons.emptyComposable();
            case 3:
                return FollowProfileBottomSheetContentSingletons.emptyContent();
            case 4:
                // Kind 4 reports an error and then throws, so a call with this kind never returns
                // a value.
                ComposerTracing.reportError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 5:
                return UserProfileSubHeaderKt.noOpComposable();
            case 6:
                return EmailVerificationComposableSingletons.noOpAction();
            case 7:
                return EmailVerificationComposableSingletons.noOpUnit();
            case 8:
                return new ProfileLambdaCallback();
            case 9:
                return TruthTombstoneKt.emptyTruthTombstone();
            case 10:
                // Kinds 10 and 21 build a fresh service instance on every call rather than reusing
                // one.
                return new FirebaseService();
            case 11:
                try {
                    // Looks up SQLiteDatabase's declared no-argument getThreadSession and makes it
                    // accessible. Any failure, including a missing method, yields null instead of
                    // an exception.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable unused) {
                    return null;
                }
            case 12:
                try {
                    // Reads a lazily computed Method. A null Method, or a null return type, makes
                    // the result null.
                    Method value = (Method) ((LazyValue) DatabaseCompat.lazyMethod).getValue();
                    Class<?> returnType = value == null ? null : value.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the class that method returns. A missing method
                    // throws, and the catch turns that into null.
                    return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable unused) {
                    return null;
                }
            case 13:
                return TabRowPreviews.getScrollableTabCount();
            case 14:
                return TabRowPreviews.getSingleTabCount();
            case 15:
                return TabRowPreviews.getDefaultTabCount();
            case 16:
                return CyveVioScreenKt.noOpOnBack();
            case 17:
                return CyveVioScreenKt.noOpOnRefresh();
            case 18:
                return CyveVioScreenKt.noOpOnLoadMore();
            case 19:
                return CyveVioScreenKt.noOpOnSearch();
            case 20:
                return CyveVioScreenKt.noOpOnDismiss();
            case 21:
                return new MixpanelService();
            case 22:
                // The observer is started before it is returned, so callers get one that is
                // already running, and each call creates and starts a new one.
                StateObserver observer = new StateObserver(new CyveVioFunction(5));
                observer.start();
                return observer;
            case 23:
                return FollowersScreenKt.emptyPreviewHeader();
            case 24:
                return FollowersScreenKt.emptyPreviewList();
            case 25:
                return FollowersScreenKt.emptyPreviewItem();
            case 26:
                return FollowersScreenKt.emptyPreviewFooter();
            case 27:
                return FollowersScreenKt.emptyPreviewLoading();
            case 28:
                return FollowersScreenKt.emptyPreviewError();
            // Kind 29 and any other unmatched value return the empty preview action.
            default:
                return FollowersScreenKt.emptyPreviewAction();
        }
    }
}
