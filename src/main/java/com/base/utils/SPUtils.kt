/*
 * Stores and reads key-value pairs in the default MMKV instance. put writes primitives directly
 * and turns Parcelable or Serializable objects into Gson JSON strings; the typed getters read them
 * back. Object getters must name the stored class, since only the JSON text is kept. A value of
 * any other type passed to put is not written.
 */
package com.base.utils

import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.Serializable

object SPUtils {

    /**
     * Lazy, so MMKV only has to be initialized before the first read or write, not when this
     * object loads.
     */
    val mk by lazy {
        MMKV.defaultMMKV()
    }

    val gson by lazy {
        Gson()
    }

    fun put(key: String, value: Any) {
        // Branch order matters: String is also Serializable, but its branch comes first, so text
        // is stored raw rather than as a quoted JSON string.
        when (value) {
            is String -> {
                mk.encode(key, value)
            }
            is Boolean -> {
                mk.encode(key, value)
            }
            is Int -> {
                mk.encode(key, value)
            }
            is Long -> {
                mk.encode(key, value)
            }
            is Float -> {
                mk.encode(key, value)
            }
            is Double -> {
                mk.encode(key, value)
            }
            is Parcelable -> {
                val strEntry = gson.toJson(value)
                mk.encode(key, strEntry)
            }
            is Serializable -> {
                val strEntry = gson.toJson(value)
                mk.encode(key, strEntry)
            }
        }
    }

    fun removeFromKey(key: String) {
        mk.removeValueForKey(key)
    }

    fun getInt(key: String, default: Int = 0): Int {
        return mk.decodeInt(key, default)
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return mk.decodeBool(key, default)
    }

    fun getString(key: String, default: String = ""): String {
        return mk.decodeString(key, default) ?: default
    }

    fun getFloat(key: String, default: Float = 0f): Float {
        return mk.decodeFloat(key, default)
    }

    fun getDouble(key: String, default: Double = 0.toDouble()): Double {
        return mk.decodeDouble(key, default)
    }

    inline fun <reified T : Parcelable> getParceable(key: String): T? {
        // A missing key gives a null string, and Gson's fromJson returns null for null input, so
        // the result is null rather than an exception.
        val res = mk.decodeString(key)
        return gson.fromJson(res, T::class.java)
    }

    inline fun <reified T : Serializable> getSerialzable(key: String): T? {
        val res = mk.decodeString(key)
        return gson.fromJson(res, T::class.java)
    }
}
