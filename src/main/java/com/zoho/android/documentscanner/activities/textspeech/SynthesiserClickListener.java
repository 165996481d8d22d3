/*
 * Handles a dialog button for a TextSynthesiser by calling one of its two TTS data methods: type 0
 * calls startTtsDataInstall and any other value calls openTtsDataInstaller. The dialog and button
 * index are ignored, so every button of the dialog leads to the same call.
 */
package com.zoho.android.documentscanner.activities.textspeech;

import android.content.DialogInterface;

public final class SynthesiserClickListener implements DialogInterface.OnClickListener {
    public final TextSynthesiser synthesiser;
    public final int type;

    public SynthesiserClickListener(TextSynthesiser textSynthesiser, int i) {
        this.type = i;
        this.synthesiser = textSynthesiser;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TextSynthesiser textSynthesiser;
        switch (type) {
            case 0:
                textSynthesiser = this.synthesiser;
                textSynthesiser.startTtsDataInstall(textSynthesiser);
                break;
            default:
                textSynthesiser = this.synthesiser;
                textSynthesiser.openTtsDataInstaller(textSynthesiser);
                break;
        }
    }
}
