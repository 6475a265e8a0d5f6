/*
 * Holds Android helpers and one piece of state, the last accepted click time used to filter quick
 * taps.
 */
package com.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AppUtils {

    /**
     * base64转为bitmap
     */
    fun str2bit(str: String): Bitmap {
        // Base64.decode throws IllegalArgumentException on malformed input, and bytes that are not
        // an image make decodeByteArray yield null.
        val temp =  Base64.decode(str, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(temp, 0, temp.size)
    }

    /**
     * 部分文字高亮显示
     */
    fun setHighLightText(content: String, vararg keyWord: Any): SpannableString {
        val spanString = SpannableString(content)
        var fromStart = 0
        // Keywords are matched in the order given, each only at its first occurrence at or after
        // the end of the previous match. For example, content "abab" with keys "b","a" colours
        // index 1 and then index 2.
        for (key in keyWord) {
            val colorSpan = ForegroundColorSpan(
                Color.parseColor("#9080FE")
            )
            // A keyword that does not occur after the previous match is skipped.
            val start = spanString.indexOf(key.toString(), fromStart)
            if (start < 0) continue
            fromStart = start + key.toString().length
            spanString.setSpan(colorSpan, start, start + key.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanString
    }

    /**
     * 保存图片
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap) {
        MediaStore.Images.Media.insertImage(context.contentResolver, bmp, "qrCode", "myQrCode")
    }

    /***
     * 避免快速点击
     */
    private var lastClickTime: Long = 0
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // Only the last accepted click is remembered. With a click accepted at 1000 ms, one at
        // 1500 returns true and is not recorded, while one at 1800 (an 800 ms gap) returns false
        // and becomes the new reference. A gap of 0 also counts as not fast.
        return if (1 <= timeD && timeD < 700) {
            true
        } else { //Set last click time as current time
            lastClickTime = time
            false
        }
    }

    fun readFromAssets(context: Context, fileName: String): String {
        val sb = StringBuilder()
        val am = context.assets
        var br: BufferedReader? = null
        try {
            br = BufferedReader(InputStreamReader(am.open(fileName)))
            var s: String?
            while (br.readLine().also { s = it } != null) {
                sb.append(s)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // On a read failure, whatever was already read is discarded and an empty string is
            // returned.
            sb.delete(0, sb.length)
        } finally {
            try {
                br?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return sb.toString().trim { it <= ' ' }
    }
}
