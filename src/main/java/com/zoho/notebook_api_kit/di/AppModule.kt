/*
 * Configures a d_2 receiver for one ResponseType. It logs the type, then calls a with h_2.c and a
 * RoomQueryDispatcher built from 27 for STRING or 28 for JSON. Finally it calls a with y_2.b and
 * an AppModuleBlock carrying the same type, whichever type was given.
 */
package com.zoho.notebook_api_kit.di

import com.zoho.android.documentscanner.database.dao.RoomQueryDispatcher
import com.zoho.notebook_api_kit.extensions.ResponseType
import mc.d_2
import tc.y_2
import vc.h_2

const val authenticated_http = "authenticated_http"

fun d_2.configureResponseType(responseType: ResponseType) {
    println("APIKIT => ResponseType: $responseType")

    // content handling depends on the response type
    when(responseType){
        ResponseType.STRING -> {
            a(h_2.c, RoomQueryDispatcher(27))
        }
        ResponseType.JSON -> {
            a(h_2.c, RoomQueryDispatcher(28))
        }
    }

    // response validation
    a(y_2.b, AppModuleBlock(responseType, 0))
}
