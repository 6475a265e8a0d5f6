/*
 * Holds one style entry: an id, style, key, two image links and a local uri.
 */
package com.base.bean.sys

import com.base.getNotNullValue
import java.io.Serializable

class AiStyleListBean: Serializable {
    /**
     * Each getter passes its field to getNotNullValue, with the same default as the field's
     * initializer, such as 0 here.
     */
    var modelStyleId: Int = 0
        get() = getNotNullValue(field, 0)

    var imgUrl: String = ""
        get() = getNotNullValue(field, "")

    var style: String = ""
        get() = getNotNullValue(field, "")

    var key: String = ""
        get() = getNotNullValue(field, "")

    var smallerImgUrl: String = ""
        get() = getNotNullValue(field, "")

    var localUri: String = ""
        get() = getNotNullValue(field, "")
}
