/*
 * Holds one banner's image, name, sort, url and screen scale. Each getter passes its field through
 * getNotNullValue.
 */
package com.base.bean.sys

import com.base.getNotNullValue

class BannerResBean {
    var image: String = ""
        get() = getNotNullValue(field, "")

    var name: String = ""
        get() = getNotNullValue(field, "")

    var sort: String = ""
        get() = getNotNullValue(field, "")

    var url: String = ""
        get() = getNotNullValue(field, "")

    /**
     * Uses 0.5f both as the initial value and as the getter's fallback.
     */
    var screenScale: Float = 0.5f
        get() = getNotNullValue(field, 0.5f)
}
