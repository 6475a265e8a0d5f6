/*
 * Executes the request synchronously with OkHttp's blocking call and returns the unclosed
 * response.
 */
package com.base

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

suspend fun downGiftResponse(client: OkHttpClient, request: Request): Response = client.newCall(request).execute()
