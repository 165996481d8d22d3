package com.zoho.android.documentscanner.wifiShare.util;

import android.content.Context;

/** Makes a T for the given context. */
public interface IFactory<T> {
    T create(Context context);
}
