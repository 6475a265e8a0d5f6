/*
 * A data class wrapping a single error-log content string, which is empty by default.
 */
package com.base.bean.sys

data class SystemAppErrorLog(
    var content: String = ""
)
