/*
 * Holds a bank's icon, name and an isSelect flag, and is Serializable.
 */
package com.base.bean.sys

import com.base.getNotNullValue
import java.io.Serializable

class BankBean : Serializable {
    var icon: String = ""
        get() = getNotNullValue(field, "")

    var name: String = ""
        get() = getNotNullValue(field, "")

    /**
     * The getter falls back to false, the same as the initializer.
     */
    var isSelect: Boolean = false
        get() = getNotNullValue(field, false)
}
