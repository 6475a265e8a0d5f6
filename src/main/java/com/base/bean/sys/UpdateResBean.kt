/*
 * Holds a force flag, content, url and version. Each is read through getNotNullValue with an empty
 * or false default, and the class is not Serializable.
 */
package com.base.bean.sys

import com.base.getNotNullValue

class UpdateResBean {
    var isForce: Boolean = false
        get() = getNotNullValue(field, false)

    var content: String = ""
        get() = getNotNullValue(field, "")

    var url: String = ""
        get() = getNotNullValue(field, "")

    var version: String = ""
        get() = getNotNullValue(field, "")
}
