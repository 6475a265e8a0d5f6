/*
 * Pairs a numeric code with a string value, read with defaults 0 and "".
 */
package com.base.bean.sys

import com.base.getNotNullValue
import java.io.Serializable

class MemberOrderSteps : Serializable {
    var code: Int = 0
        get() = getNotNullValue(field, 0)

    var value: String = ""
        get() = getNotNullValue(field, "")
}
