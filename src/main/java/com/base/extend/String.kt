package com.base.extend

import java.security.MessageDigest

/**
 * The MD5 digest of the UTF-8 bytes, as 32 lowercase hex digits.
 */
fun String.encryptMD5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
