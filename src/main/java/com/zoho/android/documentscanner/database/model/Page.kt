package com.zoho.android.documentscanner.database.model

/**
 * Resets identity, sync, path, OCR and edit-state fields to fixed values so == compares only the
 * remaining content fields. A new Page field that should not affect comparison must also be reset
 * here.
 */
fun Page.normalizedForComparison(): Page {
    return copy(
        uuid = "",
        docUUID = "",
        syncStatuses = null,
        lastSyncedDatas = null,
        lastEdit = 0.0,
        lastContentEdit = null,
        appzillonUrl = "",
        sourcePath = "",
        imagePath = "",
        airSyncId = "",
        serverUrl = "",
        extractedData = "",
        ocrText = "",
        localUris = "",
        width = null,
        enhanceImage = false,
        deleted = false,
        rotation = 1f,
        ocrPath = null,
        ocrTextData = null,
        orientation=null,
        slot =  null,
        slotAddedTime = false,
        autoSlotEnable = false,
        isEdited = false,
        isSynced = false,
        ocrPages = null,
        ocrLanguage = null,
        ocrStatus = null,
        isOcrDone = false,
        isCropped = false,
        lastContentEditTime = 0,
        thumbnailUpdated = 0,
        fileName = null,
        airSyncStatus = 1,
        pageName = "",
        tags = "",
        hasActiveRequests = false,
        renderedImagePath = "null",
        filterType =  null,
        autoCleared =  false
    )
}
