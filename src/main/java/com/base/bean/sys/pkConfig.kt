/*
 * Serializable holder of two strings whose getters pass the stored value to getNotNullValue with
 * an empty default.
 */
package com.base.bean.sys

import com.base.getNotNullValue
import java.io.Serializable

class pkConfig:Serializable {
    var pkWin:String = ""
        get() = getNotNullValue(field, "")
    var pkFlat:String = ""
        get() = getNotNullValue(field, "")
}
