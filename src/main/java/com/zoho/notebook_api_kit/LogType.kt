/*
 * Lists the five log type values, from ALL through NONE.
 */
package com.zoho.notebook_api_kit

enum class LogType {
    ALL, 
    HEADERS, 
    BODY, 
    INFO, 
    NONE
}
