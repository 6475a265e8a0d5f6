/*
 * Describes a club role by id, name and intro. Each is read through getNotNullValue.
 */
package com.base.bean.sys

import com.base.getNotNullValue
import java.io.Serializable

class ClubRole : Serializable {
    var roleId: Int = 0
        get() = getNotNullValue(field, 0)

    var roleName: String = ""
        get() = getNotNullValue(field, "")

    var roleIntro: String = ""
        get() = getNotNullValue(field, "")

    /**
     * isSelect sits beside the role's data fields and falls back to false.
     */
    var isSelect: Boolean = false
        get() = getNotNullValue(field, false)
}
