/*
 * Masks personal strings for display by keeping fixed leading and trailing characters and writing
 * one asterisk for each hidden character; every function returns an empty string for empty input.
 */
package com.base.utils

import android.text.TextUtils

object SensitiveInfoUtils {

    /**
     * 真实姓名显示（显示前1后1位，其余*代替）
     *
     * @param fullName
     */
    fun chineseName(fullName: String): String {
        if (TextUtils.isEmpty(fullName)) {
            return ""
        }

        val sb = StringBuilder()
        // Example: "ABC" gives "A*C". "AB" gives "A*" and "A" gives "A*", because the loop adds
        // nothing and the else branch adds one asterisk.
        sb.append(fullName.subSequence(0,1))
        for (i in 0 until (fullName.length - 2)) {
            sb.append("*")
        }

        return if(fullName.length > 2) {
            sb.append(fullName.substring(fullName.length - 1))
            sb.toString()
        } else {
            sb.append("*")
            sb.toString()
        }
    }

    /**
     * 身份证号地址显示（显示后4位）
     */
    fun idCardNum(id: String): String {
        if (TextUtils.isEmpty(id)) {
            return ""
        }
        val sb = StringBuilder()
        // Example: "123456789" gives "*****6789"; the input needs at least four characters.
        for (i in 0 until (id.length - 4)) {
            sb.append("*")
        }

        sb.append(id.substring(id.length - 4))
        return sb.toString()
    }

    fun idCard(cardId: String): String {

        if (TextUtils.isEmpty(cardId)) {
            return ""
        }

        val sb = StringBuilder()
        // Keeps the first 6 and last 4 characters; an 18-character number gives 6 kept, 8
        // asterisks and 4 kept.
        sb.append(cardId.subSequence(0,6))
        for (i in 0 until (cardId.length - 4 -6)) {
            sb.append("*")
        }

        sb.append(cardId.substring(cardId.length - 4))
        return sb.toString()
    }

    /**
     * 手机号地址显示（前三后四）
     */
    fun mobilePhone(num: String): String {

        if (TextUtils.isEmpty(num)) {
            return ""
        }

        val sb = StringBuilder()
        // Example: an 11-digit number keeps the first 3 digits, shows 4 asterisks and keeps the
        // last 4.
        sb.append(num.subSequence(0,3))
        for (i in 0 until (num.length - 3 -4)) {
            sb.append("*")
        }

        sb.append(num.substring(num.length - 4))
        return sb.toString()
    }


}
