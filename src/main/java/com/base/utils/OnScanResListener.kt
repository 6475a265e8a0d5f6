/*
 * A single-method callback; implementations get each result as a plain String.
 */
package com.base.utils

/**
 * Receives each text or url that MyImageAnalyzer decodes.
 */
interface OnScanResListener {
    fun onRes(res: String)
}
