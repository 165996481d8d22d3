package com.zoho.scanner.card.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zoho.scanner.card.ZCardRecognizer;
import com.zoho.scanner.zocr.RecognitionIntent;
import com.zoho.scanner.zocr.RecognitionManagerImpl;

/**
 * The card recognizer module's receiver: a business-card request that the recognition manager
 * hands to this module goes to the card recognizer, which reports through the manager's callback.
 */
public class ZCardScanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RecognitionIntent request = RecognitionManagerImpl.getInstance().getPendingIntent();
        if (request != null) {
            ZCardRecognizer.getInstance().recognizeCard(request);
        }
    }
}
