/*
 * Holds two nested module classes for DeleteAccountConfirmViewModel: an empty BindsModule, and a
 * KeyModule whose provide returns true under the HiltViewModelMap.KeySet qualifier, with private
 * constructors blocking instances.
 */
package com.torletor.app.features.usersettings.deleteaccount;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DeleteAccountConfirmViewModel_HiltModules {
    private DeleteAccountConfirmViewModel_HiltModules() {}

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
