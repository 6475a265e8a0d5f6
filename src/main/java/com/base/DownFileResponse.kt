/*
 * Runs the request synchronously through OkHttp's blocking execute and returns the raw response,
 * which the caller must close.
 */
package com.base

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

suspend fun downFileResponse(
    client: OkHttpClient,
    request: Request
): Response = client.newCall(request).execute()
