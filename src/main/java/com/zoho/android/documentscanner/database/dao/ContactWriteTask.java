package com.zoho.android.documentscanner.database.dao;

import com.zoho.android.documentscanner.database.model.Contact;

import kotlin.jvm.functions.Function1;

/**
 * Binds one Contact to an insert, update or delete, selected by kind.
 */
public final class ContactWriteTask implements Function1 {

    public final  int kind;

    public final ContactDao_Impl dao;
    public final Contact contact;

    public ContactWriteTask(ContactDao_Impl dao, Contact contact, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.contact = contact;
    }

    @Override
    public final Object invoke( Object obj) {
        // Any kind other than 0 or 1 takes the delete branch. An obj that is not a androidx.sqlite.SQLiteConnection throws
        // ClassCastException before the dao is called.
        switch (this.kind) {
            case 0:
                return ContactDao_Impl.insertContact(this.dao, this.contact, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return ContactDao_Impl.updateContact(this.dao, this.contact, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return ContactDao_Impl.deleteContact(this.dao, this.contact, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
