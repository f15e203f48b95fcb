/*
 * Pairs a language name and value with a mutable checked flag.
 */
package com.galnetro.dapeng.easypdf.data

data class DataLanguage(
    var name: String,
    var check: Boolean,
    var value: String,
)
