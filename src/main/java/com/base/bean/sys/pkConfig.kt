package com.base.bean.sys

import com.base.getNotNullValue
import java.io.Serializable

/**
 * No serialVersionUID is declared, so changing fields breaks reading older serialized copies.
 */
class pkConfig:Serializable {
    var pkWin:String = ""
        get() = field.getNotNullValue("")
    var pkFlat:String = ""
        get() = field.getNotNullValue("")
}
