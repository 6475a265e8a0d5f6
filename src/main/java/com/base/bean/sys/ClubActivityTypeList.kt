/*
 * One activity type: a numeric code and its name, read with defaults 0 and "".
 */
package com.base.bean.sys

import com.base.getNotNullValue
import java.io.Serializable

class ClubActivityTypeList : Serializable {
    var activityType:Int = 0
        get() = getNotNullValue(field, 0)
    var activityTypeName:String = ""
        get() = getNotNullValue(field, "")
}
