/*
 * Converts any Throwable into a DataException by matching its type against known network, parsing
 * and HTTP failures. The result always carries a code from ERROR unless the input already was a
 * DataException.
 */
package com.base.base

import android.net.ParseException
import android.util.MalformedJsonException

import com.google.gson.JsonParseException

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONException

import retrofit2.HttpException

object ExceptionEngine {
    fun handleException(t: Throwable): DataException {
        // Kotlin's when stops at the first matching branch, so the specific IOException subtypes
        // (ConnectException, SocketTimeoutException, UnknownHostException, SSLException,
        // MalformedJsonException) must stay above the general IOException branch.
        val ex: DataException = when (t) {
            is DataException -> {
                // An existing DataException is returned unchanged, keeping its code and message.
                t
            }
            is HttpException -> {
                DataException(ERROR.HTTP_ERROR)
            }
            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> {
                DataException(ERROR.PARSE_ERROR,)
            }
            is ConnectException -> {
                DataException(ERROR.NETWORK_ERROR)
            }
            is SSLException -> {
                DataException(ERROR.SSL_ERROR)
            }
            is SocketTimeoutException -> {
                DataException(ERROR.TIMEOUT_ERROR)
            }
            is InterruptedException -> {
                DataException(ERROR.TIMEOUT_ERROR)
            }
            is UnknownHostException -> {
                DataException(ERROR.HOST_ERROR)
            }
            is IllegalStateException -> {
                // Passing t makes mErrMsg its message, falling back to the entry text when the
                // message is null.
                DataException(ERROR.HOST_ERROR, t)
            }
            is IOException -> {
                DataException(ERROR.IO_ERROR, t)
            }
            else -> {
                DataException(ERROR.UNKNOWN)
            }
        }
        return ex
    }
}
