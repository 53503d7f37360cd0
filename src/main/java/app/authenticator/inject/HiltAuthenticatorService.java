/*
 * Base service that injects AuthenticatorService from its Hilt service component. onCreate calls
 * inject before super.onCreate, so every injected field is set by the time a subclass's call to
 * super.onCreate returns. The component manager is created lazily under a lock, and the injected
 * flag limits injection to one pass per instance. The cast in inject requires the running instance
 * to be an AuthenticatorService.
 */
package app.authenticator.inject;

import android.app.Service;

import com.torletor.app.features.authenticator.AuthenticatorService;
import com.torletor.app.features.authenticator.AuthenticatorService_GeneratedInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltAuthenticatorService extends Service implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    private volatile ServiceComponentManager componentManagerHolder;
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        // This uses double-checked locking: the volatile read is tried first, then checked again
        // under componentLock, so only one manager is ever built even when threads race.
        if (this.componentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = createComponentManager();
                }
            }
        }
        return this.componentManagerHolder;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AuthenticatorService_GeneratedInjector) generatedComponent()).injectAuthenticatorService((AuthenticatorService) this);
        }
    }
}
