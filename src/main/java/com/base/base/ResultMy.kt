package com.base.base

/**
 * The server's reply: success flag, description and the payload, which is null on failure.
 */
data class ResultMy<T>(val success: Boolean, val desc: String?, val data: T?)
