/*
 * Exception carrying an integer code and a message, filled from an ERROR entry, a wrapped cause,
 * or explicit values.
 */
package com.base.base

class DataException: Exception{
    var mCode = 0
    var mErrMsg: String? = null

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        mCode = error.key
        // A cause's message takes precedence over the entry's default text.
        mErrMsg = e?.message ?: error.value
    }

    constructor(error: ERROR) : super(Exception(error.value)) {
        mCode = error.key
        mErrMsg = error.value
    }

    constructor(code: Int, msg: String) : super(Exception(msg)) {
        mCode = code
        mErrMsg = msg
    }
}
