package com.zoho.notebook.sdk;

/** Build flags of the notebook SDK; MOCK builds skip sign-in and use canned tokens. */
public final class BuildConfig {
    public static final boolean MOCK = false;

    private BuildConfig() {
    }
}
