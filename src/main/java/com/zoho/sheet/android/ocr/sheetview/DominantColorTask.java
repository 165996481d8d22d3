/*
 * Computes the dominant color of the cropped scan image off the UI thread, passes it to the bottom
 * sheet and then schedules the scanned-text reveal. RootLayoutListener starts it after the first
 * layout pass, and it reaches the activity through that listener.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import androidx.palette.graphics.Palette;

class DominantColorTask extends AsyncTask<Void, Void, Void> {
    final RootLayoutListener listener;

    public DominantColorTask(RootLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Gray stays when the image yields no dominant swatch or when palette generation throws.
        int dominantColor = Color.GRAY;
        try {
            Bitmap bitmap = SheetViewModel.getInstance().croppedImageBitmap;
            Palette.Swatch dominant = Palette.from(bitmap).generate().getDominantSwatch();
            if (dominant != null)
                dominantColor = dominant.getRgb();
        } catch (Exception e) {
            Log.d(SheetViewActivity.TAG, "doInBackground: " + e);
        }
        listener.activity.bottomSheetManager.setState(dominantColor);
        Log.d(SheetViewActivity.TAG, "doInBackground: " + dominantColor + " ");
        return null;
    }

    @Override
    protected void onPostExecute(Void s) {
        // Reveal the scanned text after a short delay
        listener.activity.rootView.postDelayed(new RevealRunnable(this), 500);
    }
}
