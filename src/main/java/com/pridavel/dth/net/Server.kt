/*
 * Declares suspend GET calls: one fetches the latest version, the other checks whether a given
 * version and version name exist.
 */
package com.pridavel.dth.net

import com.base.base.ResultMy

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL, including its
 * path.
 */
interface Server {
    //获取最新版本
    @GET("wp-json/lanjie-updata-vesion/v1/latest-version")
    suspend fun getLatestVersion(): ResultMy<Data>

    //检测是否存在版本
    @GET("wp-json/lanjie-updata-vesion/v1/search-version")
    suspend fun searchVersion(
        @Query("version") version: String,
        @Query("version_name") versionName: String
    ): ResultMy<LastVersionBean>
}
