/*
 * Writes seven dependencies straight into a BaseViewModel's fields: the accounts API service, the
 * app state manager, the group relationship store, a navigation handler, the preferences manager,
 * the session manager and the user relationships cache. Every inject method forwards to its set
 * counterpart with the same arguments, so the two names can be swapped freely. All members are
 * static on an abstract class, so callers use them without an instance. The type parameters only
 * tie each call to the view model's UI and state types.
 */
package app.common.base;

import app.common.base.UiState;
import app.common.base.ViewModelState;
import appstate.AppStateManager;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import app.navhost.NavHandler;
import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;

public abstract class ViewModelInjector<UIState extends UiState, VMState extends ViewModelState>
        implements dagger.MembersInjector {

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setAccountsApiService(BaseViewModel<UIState, VMState> viewModel, AccountsApiService service) {
        // Values are stored without checks. Null is kept as given, and a second call for the same
        // field replaces the first value.
        viewModel.accountsApiServiceField = service;
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setAppStateManager(BaseViewModel<UIState, VMState> viewModel, AppStateManager service) {
        viewModel.appStateManagerField = service;
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setGroupRelationshipsCache(BaseViewModel<UIState, VMState> viewModel, GroupRelationshipStore store) {
        viewModel.groupRelationshipsCacheField = store;
    }

    /**
     * The NavHandler here is app.navhost.NavHandler, a different class from the
     * navigation.NavHandler that the mapper classes in this package cast to. Check which one a
     * caller holds before wiring it in.
     */
    public static <UIState extends UiState, VMState extends ViewModelState>
    void setNavHandlerField(BaseViewModel<UIState, VMState> viewModel, NavHandler navHandler) {
        viewModel.navHandlerField = navHandler;
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setPreferencesManager(BaseViewModel<UIState, VMState> viewModel, PreferencesManager store) {
        viewModel.preferencesManagerField = store;
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setSessionManager(BaseViewModel<UIState, VMState> viewModel, SessionManager manager) {
        viewModel.sessionManagerField = manager;
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setUserRelationshipsCache(BaseViewModel<UIState, VMState> viewModel, UserRelationshipsCache cache) {
        viewModel.userRelationshipsCacheField = cache;
    }

    // The checked-in factories call these names (Dagger's MembersInjector form).
    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectAccountsApiService(BaseViewModel<UIState, VMState> instance, AccountsApiService service) {
        // The order of the inject calls does not matter, because each one touches its own separate
        // field.
        setAccountsApiService(instance, service);
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectAppStateManager(BaseViewModel<UIState, VMState> instance, AppStateManager service) {
        setAppStateManager(instance, service);
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectGroupRelationshipsCache(BaseViewModel<UIState, VMState> instance, GroupRelationshipStore store) {
        setGroupRelationshipsCache(instance, store);
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectNavHandlerField(BaseViewModel<UIState, VMState> instance, NavHandler navHandler) {
        // Like the other inject methods, this adds nothing beyond calling setNavHandlerField with
        // the same arguments.
        setNavHandlerField(instance, navHandler);
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectPreferencesManager(BaseViewModel<UIState, VMState> instance, PreferencesManager store) {
        setPreferencesManager(instance, store);
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectSessionManager(BaseViewModel<UIState, VMState> instance, SessionManager manager) {
        setSessionManager(instance, manager);
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectUserRelationshipsCache(BaseViewModel<UIState, VMState> instance, UserRelationshipsCache cache) {
        setUserRelationshipsCache(instance, cache);
    }
}
