package app.flow

import android.content.Context
import android.content.SharedPreferences

/**
 * The app-wide preferences store.
 */
fun AppPreferencesFactory(context: Context): SharedPreferences =
    context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

/**
 * The preferences store of one account, kept apart from every other account's store.
 */
fun AccountPreferencesFactory(context: Context, accountId: String): SharedPreferences =
    context.getSharedPreferences("account_preferences_$accountId", Context.MODE_PRIVATE)
