/*
 * Serializable bean carrying an integer code, a string value and an integer timeOut.
 */
package com.base.bean.sys

import com.base.getNotNullValue
import java.io.Serializable

class MemberOrderTypes : Serializable {
    /**
     * Every getter passes its field and a default, 0 or empty, to getNotNullValue.
     */
    var code : Int = 0
        get() =  getNotNullValue(field,0)
        set(value) {
            field = value
        }

    var value : String = ""
        get() =  getNotNullValue(field,"")
        set(value) {
            field = value
        }
    var timeOut : Int = 0
        get() =  getNotNullValue(field,0)
        set(value) {
            field = value
        }
}
