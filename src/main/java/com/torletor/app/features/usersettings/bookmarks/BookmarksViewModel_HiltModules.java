package com.torletor.app.features.usersettings.bookmarks;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BookmarksViewModel_HiltModules {
    private BookmarksViewModel_HiltModules() {}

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
