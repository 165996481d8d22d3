/*
 * Holds the BCR data-file asset names, the app-private folder they are copied into, and two lookup
 * tables that turn engine status codes into readable messages. recError covers the negative codes
 * and initError the positive codes that CardEngineInitTask reports after init, including its own
 * 101 and 207.
 */
package com.zoho.scanner.card.utils;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Components {
    public static final String BCR_TEMPLATE = "IS_BCRAllTemplete.dat";
    public static final String BCR_ADDRESS_PARSER = "IS_BCRTemplete_AddressParse.dat";
    /**
     * Both maps are instance fields built as anonymous HashMap subclasses, so each new Components
     * builds them again; a code not listed gives null from get.
     */
    public final Map<Integer, String> recError = new HashMap<Integer, String>() {{
        put(-1, "Memory pointer Error");
        put(-2, "Memory alignment Error");
        put(-3, "Memory allocation Error");
        put(-4, "Lose Focus when taking image");
        put(-5, "Light is too weak when taking image");
        put(-6, "Illegal Point or Rect");
        put(-7, "It’s not a Business Card image");
        put(-8, "No text line in the image");
        put(-9, "initialization failed");
        put(-10, "Bad input data, it’s not a JPG image");
        put(-11, "Internet error, it’s required to be authorized for the first\n" +
                "time usage via Internet. Make sure the internet is\n" +
                "available");
        put(-12, "Server error");
        put(-13, "Inner Error");
        put(-90, "Language conflict");
        put(-100, "Set recognition language is not supported");
    }};
    public final Map<Integer, String> initError = new HashMap<Integer, String>() {{
        put(101, "APP Key Error, APP Key is granted by PelroFen.");
        put(201, "APP Key Error, APP Key is invalid.");
        put(103, "auth time expire");
        put(106, "wrong sub app key, unused now");
        put(204, "auth info un-reachable, network error");
        put(205, "construct resource error, unused now");
        put(207,
                "BCR native library not found. " +
                        "Ensure the app includes libBCREngine.so for your device ABI.");
    }};

    /**
     * Points to a bcrsdk folder under the app's files directory without creating it;
     * CardEngineInitTask creates it before copying files in.
     */
    public static File getBcrSdkFolder(Context applicationContext) {
        return new File(applicationContext.getFilesDir().getAbsolutePath() + File.separator + "bcrsdk");
    }
}
