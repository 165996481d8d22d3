package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.UserListResponse
import com.zoho.notebook_api_kit.response.VersionListResponse
import com.zoho.notebook_api_kit.util.NetworkUtil
import io.ktor.client.call.body
import io.ktor.http.contentType

/**
 * 노트카드 공유 API 구현 — 수신자 관점의 공유 정보 조회.
 */
class NoteCardNetworkImpl : BaseApiHelper {

    /**
     * 나에게 공유된 노트의 사용자 목록을 조회한다.
     *
     * 응답이 DecryptedHttpResponse이면 복호화된 본문을, 아니면 일반 본문을
     * UserListResponse로 역직렬화해 onSuccess에 전달한다.
     * 예외 발생 시 NetworkUtil.handleException으로 처리한다.
     *
     * @param onSuccess 성공 시 UserListResponse를 전달하는 콜백
     */
    suspend fun getUsersFromNoteSharedToMe(
        onSuccess: suspend (SuccessResponse<UserListResponse>) -> Unit
    ) {
        try {
            val response = sendRequestWithBody("share/notecards/null/users") {
                acceptJson()
                withAuthHeaders()
            }

            // 요청-응답 소요 시간(ms)
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses must be matched before the else branch, so their body goes
            // through getBodyDecrypted rather than body.
            val data = when (val result = response) {
                is DecryptedHttpResponse -> {
                    val users = result.getBodyDecrypted<UserListResponse>()
                    users
                }
                else -> {
                    val data = result.body<UserListResponse>()
                    data
                }
            }
            // The callback runs inside the try, so an exception thrown by onSuccess is also caught
            // and passed to handleException.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // On any failure onSuccess is never called; the caller gets no result and no exception
            // from this function.
            NetworkUtil.handleException(e, null)
        }
    }

    /**
     * 나에게 공유된 노트의 버전 목록을 조회한다.
     *
     * @param onSuccess 성공 시 VersionListResponse를 전달하는 콜백
     */
    suspend fun getVersionsOfNoteSharedToMe(onSuccess: suspend (SuccessResponse<VersionListResponse>) -> Unit) {
        try {
            val response = sendRequestWithBody("share/notecards/null/versions") {
                acceptJson()
                withAuthHeaders()
            }

            // 요청-응답 소요 시간(ms)
            val duration = response.responseTime.timestamp - response.requestTime.timestamp
            // Decrypted responses must be matched before the else branch, so their body goes
            // through getBodyDecrypted rather than body.
            val data = when (val result = response) {
                is DecryptedHttpResponse -> {
                    val versions = result.getBodyDecrypted<VersionListResponse>()
                    versions
                }
                else -> {
                    val data = result.body<VersionListResponse>()
                    data
                }
            }

            // The callback runs inside the try, so its exceptions are also routed to
            // handleException.
            onSuccess(
                SuccessResponse(
                    data,
                    response.status.value,
                    response.headers,
                    response.contentType(),
                    duration,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // On failure onSuccess is never called and nothing is rethrown.
            NetworkUtil.handleException(e, null)
        }
    }
}
