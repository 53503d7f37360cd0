package com.torletor.app.features.usersettings.blocks;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BlocksViewModel_HiltModules {
    /**
     * Private constructor: the class only groups the nested modules and cannot be instantiated
     * from outside.
     */
    private BlocksViewModel_HiltModules() {}

    public static final class KeyModule {
        private KeyModule() {}

        // Registers the view model key with Hilt's view model map.
        @HiltViewModelMap.KeySet
        public static boolean provide() { return true; }
    }

    public abstract static class BindsModule {
        private BindsModule() {}
    }
}
