/*
 * Describes one version entry (id, version, name, notes, file URL and creation time), all held as
 * non-null strings.
 */
package com.pridavel.dth.net

data class Data(
    val created_at: String,
    val file_url: String,
    val id: String,
    val update_notes: String,
    val version: String,
    val version_name: String
)
