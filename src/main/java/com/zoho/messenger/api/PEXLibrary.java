/*
 * Keeps one static table of adapters keyed by string id, shared with every subclass. Status
 * queries, disconnects and data sends are routed to the adapter for a given id. Only getAdapter
 * adds entries, creating an adapter lazily on the first request. The other methods do nothing or
 * return false when the id is null or absent.
 */
package com.zoho.messenger.api;

import android.util.Log;

import com.zoho.messenger.comm.WMSPEXAdapter;

import java.util.Hashtable;

public class PEXLibrary {
    public static final int DEFAULT_ID = 0;
    protected static Hashtable<String, WMSPEXAdapter> pexlist;

    static {
        pexlist = new Hashtable<>();
    }

    public static WMSPEXAdapter getAdapter(String id) {
        WMSPEXAdapter pexAdapter;
        // Unlike the other methods, a null id reaches the Hashtable here, and Hashtable rejects
        // null keys with a NullPointerException.
        if (pexlist.containsKey(id)) {
            pexAdapter = pexlist.get(id);
        } else {
            pexAdapter = new WMSPEXAdapter();
            pexlist.put(id, pexAdapter);
        }
        return pexAdapter;
    }

    public static boolean isReady(String id) {
        return id != null && pexlist.containsKey(id) && pexlist.get(id).isConnected();
    }

    public static boolean isConnected(String id) {
        return id != null && pexlist.containsKey(id) && pexlist.get(id).isPexConnected();
    }

    public static void disconnect(String id) {
        if (id != null && pexlist.containsKey(id)) {
            pexlist.get(id).disconnect();
        }
    }

    public static void sendData(String id, String presence, long subRes) {
        if (id != null) {
            try {
                if (pexlist.containsKey(id)) {
                    // Adapter exceptions are logged rather than rethrown. Note that subRes is
                    // passed before presence.
                    pexlist.get(id).sendData(subRes, presence);
                }
            } catch (Exception e) {
                Log.e("PEXLibrary", Log.getStackTraceString(e));
            }
        }
    }
}
