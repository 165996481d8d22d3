package com.zoho.apptics.core

import java.util.ArrayList

internal object Converters {
    /**
     * Joins with commas and no trailing comma: ["a","b"] gives "a,b", and an empty list gives "".
     */
    fun join(list:ArrayList<String>):String{
        var listString = ""
        for ((index, s) in list.withIndex()) {
            var text = s
            if(list.size-1!=index){
                text = s + ","
            }
            listString+=text
        }
        return listString
    }
}
