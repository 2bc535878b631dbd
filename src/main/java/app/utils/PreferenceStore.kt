/*
 * Wraps one private SharedPreferences file chosen by name; putInt saves with apply, so getInt sees
 * the new value at once while the disk write happens later.
 */
package app.utils

import android.content.Context

class PreferenceStore(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
