/*
 * Holds a file's name, size, path, numeric type and a mutable selection flag.
 */
package com.galnetro.dapeng.easypdf.data

data class DataFile(
    var name: String,
    var size: Long,
    var path: String,
    var type: Int,
    var check: Boolean = false,
)
