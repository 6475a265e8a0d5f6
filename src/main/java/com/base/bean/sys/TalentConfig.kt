/*
 * A Serializable talent entry with an id, a name and a selection flag. Each getter passes its
 * field and default to getNotNullValue.
 */
package com.base.bean.sys

import com.base.getNotNullValue

import java.io.Serializable

class TalentConfig : Serializable {
    var id = 0
        get() = getNotNullValue(field, 0)

    var talent: String = ""
        get() = getNotNullValue(field, "")
    var isSelect: Boolean = false
        get() = getNotNullValue(field, false)
}
