/*
 * Holds an upload's path, base path and source Uri.
 */
package com.base.bean.sys

import android.net.Uri

data class UploadFileBean(var path: String = "", var basePath: String = "", var oriPath: Uri = Uri.EMPTY) {
    /**
     * Reading returns the stored text with every double quote removed.
     */
    var tag = ""
        get() = "\"$field\"".replace("\"", "")
}
