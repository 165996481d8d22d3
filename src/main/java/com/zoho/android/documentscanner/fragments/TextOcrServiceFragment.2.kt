package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter
import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TextOcrServiceFragment : Fragment() {
    private inner class OcrCompleteListener : GMlKitOcrDetection.OCRResultListener {
        override fun onOcrComplete() {
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                // The dialog may already be closed, so it is dismissed only while showing.
                if (progressDialog.isShowing)
                    progressDialog.dismiss()
                loadPageForId(documentID)
            }
        }
    }

    private fun extractOcrWithSelectedLanguage(selectedLanguageName: String) {
        CoroutineScope(Dispatchers.IO).launch {

            //get language codes
            val selectedLanguage =
                ocrLanguageHelper.getAllLanguages()
                    ?.find { it.languageName == selectedLanguageName }
                    ?: return@launch

            // An unknown language name returns earlier, leaving both settings unchanged.
            setDoclanguageCode(selectedLanguage.languageCode)
            setZlabsLanguageSelected(selectedLanguage.isZLabsLanguage == true)

            // This UI update needs to be on the main thread.
            withContext(Dispatchers.Main) {
                applySelectedLanguage(selectedLanguageName)
            }

            // Process each page on the IO dispatcher.
            for (page in ocrPageList) {
                // Each page finishes processing before the next begins, and all of them finish
                // before the file list is built.
                runBlocking(Dispatchers.IO) {
                    processOcrPage(page)
                }
            }

            // Prepare the list of files for the OCR engine.
            val detailList = ArrayList<FileDetail>()
            for (page in ocrPageList) {
                val fileDetail = FileDetail()
                fileDetail.setFileID(page.unique_name)
                fileDetail.setFilepath(page.previewPath)
                detailList.add(fileDetail)
            }

            // With no pages, return before the progress dialog appears, so none is left open.
            if (detailList.isEmpty()) {
                return@launch
            }

            // Show progress to the user.
            withContext(Dispatchers.Main) {
                showOcrProgress()
            }
            // ZLabs reports back through ExtractOcrListener; ML Kit is started on the main thread
            // and reports back through OcrCompleteListener.
            if (isZlabsLanguageSelected) {
                zlabsOcrUtils.extractTextForPages(detailList, ExtractOcrListener(), doclanguageCode)
            } else if (!isZlabsLanguageSelected) {
                withContext(Dispatchers.Main) {
                    GMlKitOcrDetection(requireContext().applicationContext, detailList, OcrCompleteListener()).startRecognize()
                }
            }
        }
    }

    private inner class ExtractOcrListener : ZlabsOcrUtils.ExtractOcrListener {
        override fun zohoocr_extractOcr_result(
            responseCode: Int,
            infoKey: String,
            infoValue: Bundle
        ) {
            when (responseCode) {
                ZohoOCR.DOCS_OCR_SUCCESS -> {
                    // Only ALL_PAGE_FINISHED closes the progress dialog and shows the completion
                    // message; other success keys are ignored.
                    if (infoKey == "ALL_PAGE_FINISHED") {
                        progressDialog.dismiss()
                        showMessage(
                            resources.getString(R.string.extract_text_completed_title),
                            resources.getString(R.string.extract_text_completed_body),
                            "OK",
                            null,
                            0,
                            object : TitleDialogbox.DialogFragmentListener {
                                override fun onDiaFragOkBtnClickListener(oldTextInputFlag: Int) {
                                    loadPageForId(
                                        ApplicationController.getApplicationContext(),
                                        document.getID(),
                                        true
                                    )
                                }
                            }
                        )
                    }
                }

                else -> {
                    // Any non-success code closes progress and shows the error for that code.
                    progressDialog.dismiss()
                    showErrorMsg(responseCode)
                }
            }
        }
    }

    private fun getTextOcrPageDocument() = runBlocking(Dispatchers.IO) {
        documentHelper.getDocumentById(documentID)
    }

    private fun getPageForId() {
        CoroutineScope(Dispatchers.IO).launch {
            loadOcrPageList()

            withContext(Dispatchers.Main) {
                // Clearing the adapter on re-recognise makes the check below rebuild the pager
                // through initView instead of updating it.
                if (isReRecognizedClicked) {
                    clearTextOcrPageAdapter()
                    mBinding.ocrPages?.adapter = null
                }
                if (mBinding.ocrPages?.adapter != null) {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    // Store a copy, so later changes to ocrPageList do not change the stored list.
                    setOcrPageList(ocrPageList.toMutableList())
                    textOcrPageAdapter.updatePages(ocrPageList)
                } else {
                    initView()
                }

                // Translation opens automatically only if it has not been opened before and both
                // page text and a target language exist.
                if (appPreferences.isTranslationScreenOpened().not() && ocrPageText.isNotEmpty() && translationPageLanguageCode.isNotEmpty()) {
                    openTranslateScreen()
                }
            }
        }
    }

    private inner class TextOcrPageClickListener : TextOcrPageVPAdapter.ViewHolderClickListener

    private inner class PageScrollListener : ViewPager2.OnPageChangeCallback() {
        /**
         * -2 means no drag has started yet, so onPageSelected falls back to the selected position.
         */
        private var scrollingPos = -2
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Remember the page shown when the drag began, so edits are saved for the page
                // being left rather than the one just selected.
                scrollingPos = mBinding.ocrPages.currentItem
            }
        }

        override fun onPageSelected(position: Int) {
            updatePageCount(currentPageNumber, ocrPageList.size)

            // Pages not yet recognised are processed lazily on selection, for handwriting
            // documents or a ZLabs language, with progress shown meanwhile.
            if (isHandWritingDoc && !ocrPageList[position].isOcrProcessed) {
                progressDialog.show()
                detectOcrForPage(position)
            } else if (isZlabsLanguageSelected && !ocrPageList[position].isOcrProcessed) {
                progressDialog.show()
                detectOcrForPage(position)
            } else if (isEditModeOn) {
                var prevPosition = position
                if (scrollingPos != -2) {
                    // A recorded drag position wins; after a non-drag page change the selected
                    // position itself is saved.
                    prevPosition = scrollingPos
                }
                val ocrPages = mBinding.ocrPages!!
                saveEditedTextAt(prevPosition)
            }

        }

    }


}
