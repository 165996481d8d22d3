package com.zoho.apptics.core;

/**
 * All settings come back as fixed strings, including numeric and boolean ones such as f(), g(),
 * k() and i(). Callers must parse them, and every call returns the same value.
 */
public class AppticsResourceProcessor implements AppticsDataProcessor {

    @Override
    public String a() {
        return "YOUR_APPTICS_ID_A";
    }

    @Override
    public String b() {
        return "YOUR_APPTICS_SECRET";
    }

    @Override
    public String n() {
        return "YOUR_APPTICS_ID_N";
    }

    @Override
    public String l() {
        return "YOUR_APPTICS_PUBLIC_KEY";
    }

    @Override
    public String c() {
        return "YOUR_APPTICS_ID_C";
    }

    @Override
    public String o() {
        return "YOUR_APPTICS_ID_O";
    }

    @Override
    public String d() {
        return "YOUR_APPTICS_ID_D";
    }

    @Override
    public String m() {
        return "https://apptics.zoho.in";
    }

    @Override
    public String e() {
        return "YOUR_APPTICS_ID_E";
    }

    @Override
    public String f() {
        return "false";
    }

    @Override
    public String g() {
        return "1";
    }

    @Override
    public String k() {
        return "4";
    }

    @Override
    public String j() {
        return "1";
    }

    public String getPackageName() {
        return "com.zoho.android.documentscanner";
    }

    @Override
    public String i() {
        return "5901";
    }

    public String getVersionCode() {
        return "1";
    }

    /**
     * Returns the text "true", not a boolean, so callers must compare or parse it.
     */
    public String isEnabled() {
        return "true";
    }

    @Override
    public String h() {
        return "YOUR_APPTICS_ID_H";
    }
}
