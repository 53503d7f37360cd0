/*
 * Base for a Firebase messaging service that fills its own dependencies when Android creates it.
 * onCreate calls inject before super.onCreate, so fields are set before the Firebase setup runs.
 * inject gets the component through getOrCreateComponentManager, which builds the
 * ServiceComponentManager lazily, once, and casts it to the service's injector interface.
 */
package com.torletor.app.ts.common.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_TruthFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public ServiceComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public final ServiceComponentManager getOrCreateComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void inject() {
        // The injected flag turns repeat calls into no-ops, so the fields are filled at most once
        // per service instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TruthFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectTruthFirebaseMessagingService((TruthFirebaseMessagingService) this);
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
