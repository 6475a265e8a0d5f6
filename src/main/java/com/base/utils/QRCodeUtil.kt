/*
 * Encodes a string as a QR code with ZXing and renders the bit matrix into an ARGB_8888 bitmap of
 * the requested size, using two caller-chosen colours. It returns null for empty content, a
 * negative dimension, or a WriterException during encoding.
 */
package com.base.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object QRCodeUtil {

    /**
     * Generates Java overloads so Java callers may omit the trailing defaulted parameters: UTF-8,
     * error-correction level H, and a margin of 2 passed as a string.
     */
    @JvmOverloads
    fun createQRCodeBitmap(
        content: String?, width: Int, height: Int,
        character_set: String? = "UTF-8", error_correction: String? = "H", margin: String? = "2",
        color_black: Int = Color.BLACK, color_white: Int = Color.WHITE
    ): Bitmap? {
        if (TextUtils.isEmpty(content)) {
            return null
        }
        if (width < 0 || height < 0) {
            return null
        }
        try {
            val hints = Hashtable<EncodeHintType, Any?>()
            // A null or empty hint argument leaves that hint out, so ZXing's own default applies.
            if (!TextUtils.isEmpty(character_set)) { //字符转码格式设置
                hints[EncodeHintType.CHARACTER_SET] = character_set
            }
            if (!TextUtils.isEmpty(error_correction)) { //容错率设置
                hints[EncodeHintType.ERROR_CORRECTION] = error_correction
            }
            if (!TextUtils.isEmpty(margin)) { //空白边距设置
                hints[EncodeHintType.MARGIN] = margin
            }
            val bitMatrix = QRCodeWriter()
                .encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    width,
                    height,
                    hints
                ) //参数顺次为（"二维码内容"，"格式"，"宽"，"高"，"一些配置信息"）
            // Pixels are stored row by row: with width 200, cell (x=3, y=2) goes to index 2*200+3
            // = 403, and set cells take color_black.
            val pixels = IntArray(width * height) //通过一个数组创建一个图片，该数组中的每个点对应于图片的一个像素点
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        pixels[y * width + x] = color_black
                    } else {
                        pixels[y * width + x] = color_white
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }
}
