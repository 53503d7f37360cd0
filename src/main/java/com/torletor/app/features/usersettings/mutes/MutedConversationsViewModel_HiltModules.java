/*
 * Holds two nested classes with private constructors; KeyModule.provide, marked
 * HiltViewModelMap.KeySet, always returns true.
 */
package com.torletor.app.features.usersettings.mutes;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MutedConversationsViewModel_HiltModules {
    private MutedConversationsViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

    }

    public static final class KeyModule {
        private KeyModule() {
        }

        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
