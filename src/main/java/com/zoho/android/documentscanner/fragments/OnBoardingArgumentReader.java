/*
 * Reads one value from an OnBoardingItemFragment's arguments Bundle on each call: the title or
 * description String, or the integer tag, selected by $r8$classId. Nothing is cached, so every
 * invoke reads the Bundle again.
 */
package com.zoho.android.documentscanner.fragments;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class OnBoardingArgumentReader implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ OnBoardingItemFragment f$0;

    public /* synthetic */ OnBoardingArgumentReader(OnBoardingItemFragment onBoardingItemFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = onBoardingItemFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OnBoardingItemFragment onBoardingItemFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int i = OnBoardingItemFragment.$stable;
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and getString returns null for a missing key.
                return onBoardingItemFragment.requireArguments().getString("itemTitle");
            case 1:
                int i2 = OnBoardingItemFragment.$stable;
                return onBoardingItemFragment.requireArguments().getString("itemDescription");
            default:
                int i3 = OnBoardingItemFragment.$stable;
                // getInt gives 0 when "itemTag" is absent. The value is boxed because invoke
                // returns Object.
                return Integer.valueOf(onBoardingItemFragment.requireArguments().getInt("itemTag"));
        }
    }
}
