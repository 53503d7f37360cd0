/*
 * Base activity that ties AuthenticatorActivity to its Hilt activity component. The constructor
 * registers a context listener that triggers injection, and the component manager is built lazily
 * on first use. onCreate links a saved-state holder, which onDestroy clears. Injection runs once
 * per instance and casts this to AuthenticatorActivity, so the running instance must be one.
 */
package app.authenticator.inject;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torletor.app.features.authenticator.AuthenticatorActivity;
import com.torletor.app.features.authenticator.AuthenticatorActivity_GeneratedInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.ComponentActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltAuthenticatorActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * This is the monitor for the double-checked creation in componentManager. Because the holder
     * is volatile, later readers see a fully built manager and can skip the lock.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManagerHolder;
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public HiltAuthenticatorActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity dispatches this callback during its own onCreate. Injection therefore
        // happens inside the super.onCreate chain, before a subclass runs any code after that
        // call.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltAuthenticatorActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that Hilt view models resolve from this activity's
        // component. Other view models fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked read is the fast path. The second read, taken inside the lock, stops two
        // threads that both saw null from each creating a manager.
        if (this.componentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = createComponentManager();
                }
            }
        }
        return this.componentManagerHolder;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void initSavedStateHandleHolder() {
        // The holder is linked only when the application hosts a generated component. Otherwise
        // savedStateHandleHolder stays null, and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Seed default extras only while the holder has neither a handle nor extras.
            if (holder.isInvalid()) {
                CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                this.savedStateHandleHolder.setExtras(defaultViewModelCreationExtras);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public void inject() {
        // The flag turns repeat calls into no-ops, so a second context callback cannot run field
        // injection again.
        if (!this.injected) {
            this.injected = true;
            ((AuthenticatorActivity_GeneratedInjector) generatedComponent()).injectAuthenticatorActivity((AuthenticatorActivity) this);
        }
    }
}
