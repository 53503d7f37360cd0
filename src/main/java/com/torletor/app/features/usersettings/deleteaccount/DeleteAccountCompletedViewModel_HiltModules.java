/*
 * Holds two nested module classes for DeleteAccountCompletedViewModel: an empty BindsModule, and a
 * KeyModule whose provide returns true under the HiltViewModelMap.KeySet qualifier, with private
 * constructors blocking instances.
 */
package com.torletor.app.features.usersettings.deleteaccount;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DeleteAccountCompletedViewModel_HiltModules {
    private DeleteAccountCompletedViewModel_HiltModules() {}

    public static abstract class BindsModule {
        private BindsModule() {}
    }

    public static final class KeyModule {
        private KeyModule() {}

        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
