/*
 * Fetches files and previews through a FileEndPointService created by ApiHandler. getFilesList
 * takes the base URL from the SDK helper, picks the list or single-file endpoint, and always hands
 * back a FileListResponse. getFilePreview returns the preview from the preview endpoint.
 */
package com.zoho.workdrive.webservice.handler.apihandler

import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.api.ApiHandler
import com.zoho.workdrive.webservice.api.endpointservice.FileEndPointService
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.data.response.FileListResponse
import com.zoho.workdrive.webservice.data.response.FileResponse

object FileApiHandler {

    private val TAG = "FileApiHandler"

    /**
     * Throws NullPointerException if fileIds, the SDK helper or its API URL is null.
     */
    suspend fun getFilesList(fileIds: List<String>?): FileListResponse {
        val ids = fileIds ?: throw NullPointerException("fileIds")
        val workDriveSdkHelper = WorkDriveSdk.getWorkDriveSdkHelper()
        val baseUrl = workDriveSdkHelper?.getWorkDriveApiUrl()?:throw NullPointerException()
        val fileListService = ApiHandler.createService(FileEndPointService::class.java)!!
        // An empty list or two or more ids go to fetchFiles, and exactly one id goes to fetchFile.
        if (ids.size != 1) {
            return fileListService.fetchFiles(baseUrl, ids)
        }
        // a single file comes back on its own and is wrapped into a list response
        val response: FileResponse = fileListService.fetchFile(baseUrl, ids.first())
        val list = ArrayList<FileInfo>()
        // If getData() is null, the !! throws here.
        list.add(response.getData()!!)
        val fileListResponse = FileListResponse()
        fileListResponse.setData(list)
        return fileListResponse
    }


    suspend fun getFilePreview() = run {
        val fileApi = ApiHandler.createService(FileEndPointService::class.java)!!
        val result =
            fileApi.fetchPreview(null, null, null)


        result.getPreview()
    }


}
