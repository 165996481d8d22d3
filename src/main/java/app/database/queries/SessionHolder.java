/*
 * Mutable holder for a local value, a list of items and a snapshot observer, with no logic of its
 * own.
 */
package app.database.queries;

import java.util.ArrayList;

import app.db.query.SnapshotObserver;

public final class SessionHolder {
    public Object local;
    public ArrayList<Object> items;
    public SnapshotObserver observer;
}
