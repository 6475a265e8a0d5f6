/*
 * Builds one shared Retrofit instance whose OkHttp client logs traffic, adds device headers and
 * runs the response-body interceptor, then creates service interfaces from it. setUrl must run
 * before create or getInstance, because both read a lateinit field.
 */
package com.base.network

import com.base.global.ConstantsMy
import com.base.network.interceptor.HandleTokenInterceptor
import com.base.network.interceptor.MyHeadInterceptor
import com.base.utils.SPUtils
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkUtils {

    private lateinit var retrofit: Retrofit

    fun setUrl(baseUrl: String) {
        // The debug flag is read from SPUtils on each setUrl call, so a change only takes effect
        // when the client is rebuilt. Application interceptors run in the order they are added, so
        // the logger sees each request before MyHeadInterceptor adds its headers.
        val loggingInterceptor = HttpLoggingInterceptor()

        //正式环境不显示日志
        val client: OkHttpClient = OkHttpClient.Builder()
            .callTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(
                when (SPUtils.getBoolean(ConstantsMy.CONSTANTS_MY_ISDEBUG)) {
                    true -> {
                        loggingInterceptor.apply { level = HttpLoggingInterceptor.Level.BODY }
                    }
                    false -> {
                        loggingInterceptor.apply { level = HttpLoggingInterceptor.Level.NONE }
                    }
                }
            )
            .addInterceptor(MyHeadInterceptor())
            .addInterceptor(HandleTokenInterceptor())//这个请放在最后面
            .build()

        retrofit = Retrofit.Builder()
            .client(client).addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .baseUrl(baseUrl).build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    fun getInstance(): Retrofit = retrofit
}
