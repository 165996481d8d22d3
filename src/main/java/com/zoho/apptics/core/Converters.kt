package com.zoho.apptics.core

/**
 * Type converter for the analytics database: a list of ids is stored as one comma-separated
 * string (JwtDao_Impl splits it on "," when reading).
 */
class Converters {
    fun join(list: ArrayList<String>?): String? = list?.joinToString(",")
}
