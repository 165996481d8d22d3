/*
 * Builds a DAO for the in-memory database on demand as a Kotlin Function0. Each invoke call
 * creates a new instance bound to the database given at construction. Index 0 yields
 * UploadDocumentDao_Impl and any other index yields ZSSDKAttachmentDao_Impl.
 */
package com.zoho.sign.sdk.database;

import kotlin.jvm.functions.Function0;

public final  class InMemoryDatabaseDaoFactory implements Function0<Object> {
    // Selects which DAO implementation is created.
    public final  int actionIndex;
    public final ZSSDKInMemoryDatabase_Impl database;

    public InMemoryDatabaseDaoFactory(ZSSDKInMemoryDatabase_Impl zSSDKInMemoryDatabase_Impl, int i) {
        this.actionIndex = i;
        this.database = zSSDKInMemoryDatabase_Impl;
    }

    @Override
    public Object invoke() {
        switch(this.actionIndex){
            case 0:
                return new UploadDocumentDao_Impl(this.database);
            default:
                return new ZSSDKAttachmentDao_Impl(this.database);
        }
    }
}
