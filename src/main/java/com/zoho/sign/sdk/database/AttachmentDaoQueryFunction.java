/*
 * Wraps two attachment DAO statements as a Kotlin Function1, so the caller supplies the connection
 * only when it runs the function. Index 0 reads attachments, any other index runs the attachment
 * query, and the DAO's result is returned as is.
 */
package com.zoho.sign.sdk.database;

import kotlin.jvm.functions.Function1;

public final  class AttachmentDaoQueryFunction implements Function1<Object, Object> {
    // Selects which DAO statement runs on the connection.
    public final int actionIndex;
    public final ZSSDKAttachmentDao_Impl parent;

    public AttachmentDaoQueryFunction(ZSSDKAttachmentDao_Impl parent, int actionIndex) {
        this.actionIndex = actionIndex;
        this.parent = parent;
    }

    @Override
    public Object invoke(Object connection) {
        // The cast throws ClassCastException for an argument of another type.
        K3.a_2 sqlConnection = (K3.a_2) connection;
        switch (this.actionIndex) {
            case 0:
                return ZSSDKAttachmentDao_Impl.readAttachments(this.parent, sqlConnection);
            default:
                return ZSSDKAttachmentDao_Impl.executeAttachmentQuery(this.parent, sqlConnection);
        }
    }
}
