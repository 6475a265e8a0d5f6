/*
 * Pairs a Data entry with a success flag; searchVersion returns it wrapped in ResultMy.
 */
package com.pridavel.dth.net

data class LastVersionBean(
    val data: Data,
    val success: Boolean
)
