package com.base.network.interceptor

import okhttp3.Response
import org.json.JSONObject

class HandleTokenInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        // Any parse error is ignored, and finally returns the original response in every case.
        try {
            // Only reads the response code; the response itself is passed on unchanged
            JSONObject(body).getInt("code")
        } catch (throwable : Throwable) {
        } finally {
            return response
        }
    }

}
