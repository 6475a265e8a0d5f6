/*
 * A data class whose fields all default to an empty string or zero, so it can be built with no
 * arguments.
 */
package com.base.bean.sys

data class StsTokenBean(
    var bucket: String = "",
    var expiredTime: Long = 0L,
    var region: String = "",
    var sessionToken: String = "",
    var time: Long = 0,
    var tmpSecretId: String = "",
    var tmpSecretKey: String = "",
    var img: String = "",
    var eTag: String = "",
    var oriPath: String = ""
)
