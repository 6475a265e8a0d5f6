/*
 * One game entry with a name, a numeric id and an isSelect flag, all read through getNotNullValue.
 */
package com.base.bean.sys

import com.base.getNotNullValue
import java.io.Serializable

class GameConfig : Serializable {
    var game: String = ""
        get() = getNotNullValue(field, "")

    var id: Int = 0
        get() = getNotNullValue(field, 0)

    var isSelect: Boolean = false
        get() = getNotNullValue(field, false)
}
