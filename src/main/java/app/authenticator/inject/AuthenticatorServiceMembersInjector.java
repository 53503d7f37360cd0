/*
 * Static setters that write each dependency straight into the matching field of an
 * AuthenticatorService. Each call overwrites its field with the given value without checking it,
 * and the fields hold nothing until the injector has run. Code in the service should therefore not
 * read them before injection.
 */
package app.authenticator.inject;

import app.auth.AuthApi;
import app.data.AccountManagerWrapper;
import app.preferences.PreferencesManager;

import buildinfo.AppBuildInfo;

import com.torletor.app.features.authenticator.AuthenticatorService;
import com.torletor.app.features.startup.TruthAppAuthStateManager;
import com.torletor.core.common.di.ApplicationScope;

import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

public abstract class AuthenticatorServiceMembersInjector implements MembersInjector {
    public static void injectAccountManagerWrapper(AuthenticatorService instance, AccountManagerWrapper value) {
        instance.accountManagerWrapper = value;
    }

    public static void injectAppBuildInfo(AuthenticatorService instance, AppBuildInfo value) {
        instance.appBuildInfo = value;
    }

    /**
     * The ApplicationScope qualifier marks which CoroutineScope binding this setter expects, so
     * the graph supplies that qualified scope here rather than some other unqualified scope.
     */
    @ApplicationScope
    public static void injectExternalScope(AuthenticatorService instance, CoroutineScope value) {
        instance.externalScope = value;
    }

    public static void injectLoginApiService(AuthenticatorService instance, AuthApi value) {
        instance.loginApiService = value;
    }

    public static void injectPreferencesManager(AuthenticatorService instance, PreferencesManager value) {
        instance.preferencesManager = value;
    }

    public static void injectTruthAppAuthStateManager(AuthenticatorService instance, TruthAppAuthStateManager value) {
        instance.truthAppAuthStateManager = value;
    }
}
