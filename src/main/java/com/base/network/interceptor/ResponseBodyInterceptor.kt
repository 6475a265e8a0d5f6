/*
 * Runs the rest of the chain first, then gives a subclass the finished response to inspect or
 * replace.
 */
package com.base.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands the response with its url and body text to intercept; the body is peeked, so it stays
 * readable for the next reader.
 */
abstract class ResponseBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // peekBody(Long.MAX_VALUE) copies the whole body into memory. Whatever intercept returns
        // goes back up the chain in place of the original response.
        return intercept(response, request.url.toString(), response.peekBody(Long.MAX_VALUE).string())
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
