/*
 * Callbacks for FCMAsyncTask's four outcomes: body, error Response, exception, null result.
 */
package com.zoho.workdrive.webservice.api;

import com.zoho.workdrive.webservice.data.response.Response;

public interface FCMApiListener {

    void onSuccess(String apiResponse);

    void onResponseError(Response response);

    void onException();

    void onNullResponse();
}
