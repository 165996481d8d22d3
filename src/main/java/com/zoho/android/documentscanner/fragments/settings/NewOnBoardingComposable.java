package com.zoho.android.documentscanner.fragments.settings;

import H0.ThemeColors;
import H0.ThemeLocals;

import N0.Composer;
import N0.ComposerEmpty;
import N0.ComposerImpl;
import N0.EmptyKey;

import X0.ComposableLambdaFactory;

import com.zoho.android.documentscanner.compose.views.NewOnboardingViewKt;

import api.responsemeta.SurfaceComposable;

import k1.ULongConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.Alignments;

/**
 * Code 0 draws a surface in the theme background colour and nests this class with code 1 as its
 * content. Code 1 draws the onboarding view.
 */
public final class NewOnBoardingComposable implements Function2 {
    public final int action;
    public final NewOnBoardingFragment fragment;

    public NewOnBoardingComposable(NewOnBoardingFragment newOnBoardingFragment, int i) {
        this.action = i;
        this.fragment = newOnBoardingFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NewOnBoardingFragment newOnBoardingFragment = this.fragment;
        switch (this.action) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int i2 = NewOnBoardingFragment.$stable;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When changed & 3 equals 2 (e.g. changed = 2), no input changed. The composer may
                // then skip, and skipToGroupEnd keeps the previous output.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The background colour is read from the theme local at composition time. The
                    // fixed group key must stay the same across recompositions.
                    SurfaceComposable.render(Alignments.DEFAULT_MODIFIER, null, ((ULongConstants) ((ThemeColors) composerImpl.consume(ThemeLocals.LOCAL_THEME_COLORS)).backgroundColor.getValue()).value, 0L, 0.0f, ComposableLambdaFactory.create(-369699591, new NewOnBoardingComposable(newOnBoardingFragment, 1), composer), composer, 1572870, 58);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                int i3 = NewOnBoardingFragment.$stable;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // Callbacks are remembered and only recreated when the fragment instance changes
                    boolean fragmentChanged = composerImpl2.changedInstance(newOnBoardingFragment);
                    // Each rememberedValue() call reads the next slot. The three blocks must keep
                    // this order, or the callbacks land in the wrong slots.
                    Object remembered = composerImpl2.rememberedValue();
                    EmptyKey emptyKey = ComposerEmpty.EMPTY;
                    if (fragmentChanged || remembered == emptyKey) {
                        // Provider codes 2, 3 and 4 supply the three callbacks in the order
                        // NewOnboardingView takes them.
                        remembered = new NewOnBoardingProvider(newOnBoardingFragment, 2);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean fragmentChanged2 = composerImpl2.changedInstance(newOnBoardingFragment);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (fragmentChanged2 || remembered2 == emptyKey) {
                        remembered2 = new NewOnBoardingProvider(newOnBoardingFragment, 3);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean fragmentChanged3 = composerImpl2.changedInstance(newOnBoardingFragment);
                    Object remembered3 = composerImpl2.rememberedValue();
                    if (fragmentChanged3 || remembered3 == emptyKey) {
                        remembered3 = new NewOnBoardingProvider(newOnBoardingFragment, 4);
                        composerImpl2.updateRememberedValue(remembered3);
                    }
                    NewOnboardingViewKt.NewOnboardingView(function0, function02, (Function0) remembered3, composer2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
