/*
 * Binds a query value and the user DAO into a Kotlin Function1 that runs one of two statements
 * once a connection is passed in. Index 0 reads a user by zuid using that value, and any other
 * index runs the user query with it.
 */
package com.zoho.sign.sdk.database;

import kotlin.jvm.functions.Function1;

public final  class UserDaoQueryFunction implements Function1<Object, Object> {
    // Selects which DAO statement runs on the connection.
    public final int actionIndex;
    public final String queryValue;
    public final UserDao_Impl parent;

    public UserDaoQueryFunction(String queryValue, UserDao_Impl parent, int actionIndex) {
        this.actionIndex = actionIndex;
        this.queryValue = queryValue;
        this.parent = parent;
    }

    @Override
    public Object invoke(Object p1) {
        // Casting first means a wrong argument type fails before either statement runs.
        K3.a_2 connection = (K3.a_2) p1;
        switch (this.actionIndex) {
            case 0:
                return UserDao_Impl.readUserByZuid(this.queryValue, this.parent, connection);
            default:
                return UserDao_Impl.executeUserQuery(this.queryValue, this.parent, connection);
        }
    }
}
