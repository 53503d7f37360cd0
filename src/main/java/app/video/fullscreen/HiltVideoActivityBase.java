/*
 * Base activity that connects Hilt's generated component to the fullscreen video activity. The
 * component manager is created lazily, once, and then shared. Injection runs from a
 * context-available listener, and the injected flag limits it to one run. After super.onCreate,
 * the saved-state holder is taken from the same manager, and onDestroy clears it. inject casts
 * this to FullscreenVideoActivity, so any other subclass fails with ClassCastException when
 * injection runs.
 */
package app.video.fullscreen;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity_GeneratedInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltVideoActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public HiltVideoActivityBase() {
        // Registered in the constructor, so the listener is in place before the context is
        // delivered.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped when the Application is not a generated component manager.
        // savedStateHandleHolder then stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Only an invalid holder receives the default view-model creation extras; a valid
            // holder is left as it is.
            if (holder.isInvalid()) {
                CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                holder.setExtras(defaultViewModelCreationExtras);
            }
        }
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check avoids taking the lock after the first call, and the second check
        // stops two threads from each creating a manager.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Later calls do nothing once the flag is set, so the generated injector runs at most once
        // per instance.
        if (!this.injected) {
            this.injected = true;
            ((FullscreenVideoActivity_GeneratedInjector) generatedComponent()).injectFullscreenVideoActivity((FullscreenVideoActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
