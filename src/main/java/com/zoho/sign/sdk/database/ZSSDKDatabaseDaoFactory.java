/*
 * Creates one of seven DAO implementations for the main database as a Kotlin Function0. Each
 * invoke call returns a new instance tied to the database given at construction. The index fixed
 * when the factory is built chooses the type: 0 to 5 map to the user, recent colors, received
 * document, user contact, request folder and request type DAOs.
 */
package com.zoho.sign.sdk.database;

import kotlin.jvm.functions.Function0;

public final  class ZSSDKDatabaseDaoFactory implements Function0<Object> {
    // Selects which DAO implementation is created.
    public final  int actionIndex;
    public final ZSSDKDatabase_Impl database;

    public ZSSDKDatabaseDaoFactory(ZSSDKDatabase_Impl zSSDKDatabase_Impl, int i) {
        this.actionIndex = i;
        this.database = zSSDKDatabase_Impl;
    }

    @Override
    public Object invoke() {
        switch(this.actionIndex){
            case 0:
                return new UserDao_Impl(this.database);
            case 1:
                return new RecentColorsDao_Impl(this.database);
            case 2:
                return new ReceivedDocumentDao_Impl(this.database);
            case 3:
                return new UserContactDao_Impl(this.database);
            case 4:
                return new RequestFolderDao_Impl(this.database);
            case 5:
                return new RequestTypeDao_Impl(this.database);
            // Index 6, and any value outside 0 to 5 including negatives, yields
            // UserSettingsDao_Impl rather than throwing.
            default:
                return new UserSettingsDao_Impl(this.database);
        }
    }
}
