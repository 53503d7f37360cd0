/*
 * Routes each preference key to either the app-wide store or the current account's store. It also
 * keeps one state flow per key in a shared cache so readers can observe values. getValue and the
 * index operators read the cached flow, creating it from storage on first use. setValue writes to
 * storage, then refreshes that flow. A key must implement exactly one of AppKey or UserKey, or
 * preferencesFor throws.
 */
package app.preferences

import android.content.Context
import app.preferences4.BooleanPreference
import app.preferences4.EnumPreference
import app.preferences4.Preference
import app.prefs2.AppKey
import app.prefs2.SafeSharedPreferences
import app.prefs2.UserKey
import app.support2.Logger
import com.torletor.core.data.models.TorleTorUser
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class PreferencesManager(
    private val context: Context,
    private val logger: Logger,
    private val accountIdFlow: StateFlow<String?>,
    val appStateFlow: StateFlow<TorleTorUser?>,
) {
    val appPreferences: SafeSharedPreferences by lazy { LazyEncryptedPreferences(context, logger) }
    val userPreferences: MutableStateFlow<SafeSharedPreferences> =
        MutableStateFlow(EncryptedAccountPreferences(context, accountIdFlow, logger))
    /**
     * Copy-on-write map swapped atomically. No code here removes entries, so a key's flow stays
     * for the manager's lifetime.
     */
    val preferenceCache = AtomicReference<Map<Preference<*>, MutableStateFlow<*>>>(emptyMap())

    fun preferencesFor(key: Preference<*>): SafeSharedPreferences = when {
        // Example: NotRevokedTokens is only an AppKey, so it goes to appPreferences. A key
        // implementing both, or neither, throws IllegalStateException.
        key is AppKey && key is UserKey -> error(
            "${key.key} is not a valid preference key. " +
                    "Please specify only one of AppKey or UserKey."
        )

        key is AppKey -> appPreferences

        key is UserKey -> userPreferences.value
        else -> error(
            "${key.key} is not a valid preference key. " +
                    "Please specify either AppKey or UserKey."
        )
    }

    /**
     * apply() queues the write asynchronously. This method also updates the key's flow in
     * preferenceCache.
     */
    fun <T> setValue(key: Preference<T>, value: T) {
        preferencesFor(key).edit().also {
            key.write(value, it)
        }.apply()
        // SharedPreferences apply updates the in-memory values at once, so this read-back already
        // sees the written value and pushes it to observers.
        getOrCreate(key).value = key.read(preferencesFor(key))
    }

    /** [getValue] and [setValue] as index operators (`preferencesManager[key]`). */
    operator fun <T> get(key: Preference<T>): T? = getValue(key)

    operator fun <T> set(key: Preference<T>, value: T) = setValue(key, value)

    /** A switch read as on or off; one never set reads as its default. */
    operator fun get(key: BooleanPreference): Boolean = getValue(key) ?: key.defaultValue

    fun <T> getValue(key: Preference<T>): T? =
        getStateFlow(key).value

    fun <T> getStateFlow(key: Preference<T>): StateFlow<T?> = getOrCreate(key)

    /**
     * Casts away nullability. For EnumPreferenceKey the read falls back to its default, so the
     * value is not null.
     */
    fun <E : Enum<E>> getEnum(key: EnumPreference<E>): E = getFlow(key).value

    @Suppress("UNCHECKED_CAST")
    fun <E : Enum<E>> getFlow(key: EnumPreference<E>): StateFlow<E> = getStateFlow(key) as StateFlow<E>

    fun <T> getOrCreate(key: Preference<T>): MutableStateFlow<T?> {
        // Lazy so storage is read only when the key has no flow yet. updateAndGet may rerun its
        // lambda, but the flow is built at most once per call.
        val preferenceFlow by lazy {
            MutableStateFlow<T?>(key.read(preferencesFor(key)))
        }
        // Adds the flow for this key only if no other caller cached one first.
        val flowMap = preferenceCache.updateAndGet {
            if (it[key] == null) {
                it + (key to preferenceFlow)
            } else it
        }
        // Returns whatever flow the map holds, which may be another caller's, so all callers share
        // one flow per key.
        @Suppress("UNCHECKED_CAST")
        return flowMap[key] as MutableStateFlow<T?>
    }
}
