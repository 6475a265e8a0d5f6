/*
 * Pairs each failure kind with an integer code and a user-facing Chinese message; SUCCESS has 200
 * and an empty message.
 */
package com.base.base

enum class ERROR(val key: Int, val value: String) {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "数据解析错误"),
    NETWORK_ERROR(1002, "网络连接异常"),
    HTTP_ERROR(1003, "服务器错误"),
    SSL_ERROR(1004, "证书出错"),
    HOST_ERROR(1005, "服务器无法连接"),
    TIMEOUT_ERROR(1006, "网络连接超时"),
    IO_ERROR(1007, "连接中断被取消"),
    PASSWORD_ERROR(5002, "密码错误"),
    JOIN_ERROR(5003, "俱乐部拒绝加入"),
    TOKEN_INVALID(401, "该账号已在其他设备登录"),
    SUCCESS(200, "");
}
