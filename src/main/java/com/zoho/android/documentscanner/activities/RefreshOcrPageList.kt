/*
 * Updates the OCR pager after the pages load, reusing the adapter if one exists and rebuilding the
 * view otherwise. It then opens translation when translation isn't skipped and both OCR text and a
 * target language code are set.
 */
package com.zoho.android.documentscanner.activities

import android.annotation.SuppressLint

@SuppressLint("NotifyDataSetChanged")
internal fun TextOcrServiceActivity.refreshOcrPageList(activity: TextOcrServiceActivity) {
    // Removing the adapter forces the initView branch below.
    if (isReRecognizedClicked){
        clearTextOcrPageAdapter()
        mBinding.ocrPages.adapter = null
    }

    if (mBinding.ocrPages.adapter != null) {
        if (progressBar.isShowing) progressBar.dismiss()
        ocrPageList = activity.ocrPageList.toMutableList()
        textOcrPageAdapter.updatePages(ocrPageList)
    } else {
        initView(activity)
    }

    if (!appPreferences.isTranslationSkipped() && (ocrPageText.isNotEmpty() && translationPageLanguageCode.isNotEmpty())) {
        activity.openTranslateActivity()
    }
}
