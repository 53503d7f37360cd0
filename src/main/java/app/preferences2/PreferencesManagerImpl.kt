/*
 * Keeps per-preference flows in step with two SharedPreferences stores: the app-wide store and the
 * store of whichever account is current. A single change listener sends every changed key to
 * applyPrefsToFlows. That method rereads the matching cached preference and any default boolean
 * preference that depends on the key. When the user flow reports a new account id, UserCollector
 * trims the cache, waits for the id flow to catch up, moves the listener onto the new account's
 * store and replays its keys. A second collector on the same user flow writes server-side user
 * flags into preferences on every emission.
 */
package app.preferences2

import android.content.Context
import android.content.SharedPreferences
import app.preferences.EncryptedAccountPreferences
import com.torletor.app.data.preferences.TruthPrefKey.NotRevokedTokens as NotRevokedTokensKey
import app.preferences.PreferenceKey
import app.preferences.PreferencesManager
import app.preferences4.BooleanPreference
import app.preferences4.EnumPreference
import app.preferences4.LongPreference
import app.preferences4.Preference
import app.preferences4.StringPreference
import app.support2.Logger
import com.torletor.app.common.di.CurrentAccountDataFlow
import com.torletor.app.common.di.CurrentAccountIdFlow
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.preferences.SelectedAppThemePreference
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
internal class PreferencesManagerImpl @Inject constructor(
    @ApplicationContext context: Context,
    @ApplicationScope private val externalScope: CoroutineScope,
    @CurrentAccountIdFlow private val currentAccountIdFlow: StateFlow<String?>,
    @CurrentAccountDataFlow currentAccountDataFlow: StateFlow<TorleTorUser?>,
    logger: Logger
) : PreferencesManager(
    context,
    logger,
    currentAccountIdFlow,
    currentAccountDataFlow
) {

    /**
     * Account id seen by the previous switch. It is null until the first user arrives, so the
     * first account never clears the cache.
     */
    private var lastAccountId: String? = null

    init {
        // The listener goes onto the app-wide store before either collection is launched, so
        // app-level changes reach the flows from construction onward.
        listenForChangesToPrefs()
        updatePrefsWithValuesFromServer()
    }

    private fun listenForChangesToPrefs() {
        // Kept in a local and handed to UserCollector, so the same instance can later be detached
        // from old account stores and attached to the new one.
        val prefsListener =
            SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                applyPrefsToFlows(sharedPreferences, key)
            }

        appPreferences.registerOnSharedPreferenceChangeListener(prefsListener)

        externalScope.launch {
            appStateFlow
                .filterNotNull()
                .distinctUntilChanged { old, new -> old.id == new.id }
                .collect(
                    UserCollector(
                        manager = this@PreferencesManagerImpl,
                        listener = prefsListener,
                    )
                )
        }
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    private fun applyPrefsToFlows(sharedPreferences: SharedPreferences, key: String?) {
        // boolean prefs that depend on the changed key, plus the cached pref for the key itself
        val prefs = (
            PreferenceKey.defaultSettings.toList()
                .filterIsInstance<BooleanPreference>()
                .filter { pref -> pref.dependencies.any { supportKey -> supportKey.key == key } } +
                preferenceCache.get().keys.find { e -> e.key == key }
            ).filterNotNull()

        // Example: if key X changes and a default BooleanPreference lists X among its
        // dependencies, that preference is recomputed by its own read even when it is not cached.
        // A key with no cached preference and no dependents yields an empty list, and nothing is
        // updated.
        prefs.forEach { pref ->
            when (pref) {
                is BooleanPreference -> {
                    getOrCreate<Boolean>(pref).update {
                        pref.read(
                            sharedPreferences
                        )
                    }
                }
                is StringPreference -> {
                    getOrCreate<String?>(pref).update {
                        sharedPreferences.getString(
                            pref.key,
                            pref.defaultValue
                        )
                    }
                }
                is EnumPreference<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val enumPref = pref as EnumPreference<Enum<*>>
                    getOrCreate<Enum<*>>(enumPref).update {
                        enumPref.read(
                            sharedPreferences
                        )
                    }
                }
                is NotRevokedTokensKey -> {
                    getOrCreate<Set<String>>(pref).update {
                        // A missing or null stored set becomes an empty set, so this flow never
                        // receives null.
                        sharedPreferences.getStringSet(
                            "not_revoked_tokens",
                            setOf()
                        ) ?: setOf()
                    }
                }
                is LongPreference -> {
                    getOrCreate<Long>(pref).update {
                        sharedPreferences.getLong(pref.key, pref.defaultValue)
                    }
                }
                // Any other key type (TruthPrefKey's nullable, flag and token keys) reads itself.
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val anyPref = pref as Preference<Any?>
                    getOrCreate(anyPref).update { anyPref.read(sharedPreferences) }
                }
            }
        }
    }

    /**
     * Example: ids null→"a" keep the cache, "a"→"b" drops every entry but the selected theme, and
     * "a"→"a" keeps it. lastAccountId is updated in every case.
     */
    private fun switchAccount(accountId: String) {
        val lastId = lastAccountId
        if (lastId != null && lastId != accountId) {
            // changing account: only the selected app theme survives
            val reference = preferenceCache
            // Compare-and-set loop. If another thread replaced the map between get and
            // compareAndSet, the filter is redone on the newer map instead of overwriting that
            // change.
            while (true) {
                val old = reference.get()
                val kept = old.filter { (e) -> e == SelectedAppThemePreference }
                if (reference.compareAndSet(old, kept)) break
            }
        }
        lastAccountId = accountId
    }

    private fun updatePrefsWithValuesFromServer() {
        // Unlike the account collector, this one has no distinctUntilChanged, so every user
        // emission rewrites the flags, including repeated snapshots of the same user.
        externalScope.launch {
            appStateFlow
                .filterNotNull()
                .collect(
                    UserFlagsCollector(manager = this@PreferencesManagerImpl)
                )
        }
    }

    /**
     * Holds the listener for as long as the collection runs. Switches happen one at a time,
     * because a flow collector receives one user per emit.
     */
    private class UserCollector(
        private val manager: PreferencesManagerImpl,
        private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) : FlowCollector<TorleTorUser> {

        override suspend fun emit(value: TorleTorUser) {
            val accountId = value.id

            // This runs before the wait below, so the cache is already trimmed when the new
            // store's keys are replayed.
            manager.switchAccount(accountId);
            // The account store is picked by the id flow, which follows the user flow a step later.
            manager.currentAccountIdFlow.first { it == accountId }

            // The account cache is copied under its own lock, and the listener is then detached
            // from each cached account store outside that lock, so edits to a previous account's
            // store stop feeding the flows.
            synchronized(EncryptedAccountPreferences.accountCache) {
                EncryptedAccountPreferences.accountCache.values.toList()
            }.filterNotNull().forEach {
                it.unregisterOnSharedPreferenceChangeListener(listener)
            }

            // Unregistering first leaves the current store with the listener attached once,
            // whether or not it was already attached.
            manager.userPreferences.value.unregisterOnSharedPreferenceChangeListener(listener)
            manager.userPreferences.value.registerOnSharedPreferenceChangeListener(listener)

            // Every key already stored for the new account is pushed through the listener, so the
            // flows take that account's values without waiting for a write. Keys absent from the
            // store are not replayed and keep their current flow value.
            manager.userPreferences.value.all.forEach { (key, _) ->
                listener.onSharedPreferenceChanged(manager.userPreferences.value, key)
            }
        }
    }
}
