// Stands in for MMKV: the called members, kept in the app's own SharedPreferences file "mmkv".
package com.tencent.mmkv

import android.content.Context

/**
 * The preferences are looked up on each call from the context given to the latest initialize.
 */
class MMKV private constructor() {
    private val preferences get() = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun encode(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    fun encode(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    fun encode(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    fun encode(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    fun encode(key: String, value: Float) = preferences.edit().putFloat(key, value).apply()

    /** Kept as the double's bits in a long. */
    fun encode(key: String, value: Double) = encode(key, value.toRawBits())

    fun removeValueForKey(key: String) = preferences.edit().remove(key).apply()
    /**
     * SharedPreferences throws ClassCastException when the key holds another type, such as a Long
     * from encode, while MMKV keeps no type and does not throw.
     */
    fun decodeInt(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)
    fun decodeBool(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)
    fun decodeString(key: String, defaultValue: String? = null): String? = preferences.getString(key, defaultValue)
    fun decodeFloat(key: String, defaultValue: Float) = preferences.getFloat(key, defaultValue)

    fun decodeDouble(key: String, defaultValue: Double) =
        if (preferences.contains(key)) Double.fromBits(preferences.getLong(key, 0)) else defaultValue

    companion object {
        private lateinit var context: Context
        private val instance = MMKV()

        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        fun defaultMMKV() = instance
    }
}
