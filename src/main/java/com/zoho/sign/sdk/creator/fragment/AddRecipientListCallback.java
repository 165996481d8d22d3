/*
 * Adapts a Kotlin one-argument callback to one of three suggestion updaters in
 * ZSSDKAddRecipientFragment, each given the fragment and view model captured at construction.
 */
package com.zoho.sign.sdk.creator.fragment;

import com.zoho.sign.sdk.creator.viewmodel.ZSSDKAddRecipientViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Typed Object to Object so it fits any Function1 slot; every branch returns Unit.
 */
public final class AddRecipientListCallback implements Function1<Object, Object> {
    /** 0=updateEmailSuggestions, 1=updateRecipientSuggestions, otherwise updateHostSuggestions */
    public final int mode;
    public final ZSSDKAddRecipientFragment fragment;
    public final ZSSDKAddRecipientViewModel viewModel;

    public AddRecipientListCallback(ZSSDKAddRecipientFragment fragment, ZSSDKAddRecipientViewModel viewModel, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        // The fragment's update method runs; the caller gets Unit.
        switch (this.mode) {
            // Modes 0 and 1 cast the argument to a raw List, so any other type throws
            // ClassCastException here.
            case 0: {
                ZSSDKAddRecipientFragment.updateEmailSuggestions(
                    this.fragment, this.viewModel, (List) p1);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ZSSDKAddRecipientFragment.updateRecipientSuggestions(
                    this.fragment, this.viewModel, (List) p1);
                return kotlin.Unit.INSTANCE;
            }
            // The default branch ignores the argument entirely, so it may be any value, including
            // null.
            default: {
                ZSSDKAddRecipientFragment.updateHostSuggestions(
                    this.fragment, this.viewModel);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
