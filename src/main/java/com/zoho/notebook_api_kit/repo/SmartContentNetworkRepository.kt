package com.zoho.notebook_api_kit.repo

interface SmartContentNetworkRepository {
    /**
     * Gets smart contents for a note or multiple notes.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [error] higher order function to pass the exception details.
     *
     * @param request         Holds the request data passed to get smart contents.
     * @param param           An optional function with the request param.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param error           An optional higher order function that is invoked on the error response.
     */
    suspend fun getSmartContents(request: NBRequest? = null, param: (String.()->Unit)? = null, onSuccess: GetSmartContentsResponseHandler, error: GetSmartContentsErrorHandler? = {})

    /**
     * Gets shared smart contents for a note or multiple notes.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [error] higher order function to pass the exception details.
     *
     * @param request         Holds the request data passed to get smart contents.
     * @param param           A function with the request param.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param error           An optional higher order function that is invoked on the error response.
     */
    suspend fun getSharedSmartContents(
        request: NBRequest? = null,
        param: String.() -> Unit,
        onSuccess: GetSharedSmartContentsResponseHandler,
        error: GetSharedSmartContentsErrorHandler? = null
    )

    /**
     * Generates smart content with the given details.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [error] higher order function to pass the exception details.
     *
     * @param param           A function passing what action needs to be performed.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param error           An optional higher order function that is invoked on the error response.
     */
    suspend fun generateSmartContent(
        param: GenerateSmartContentRequestHandler,
        onSuccess: GenerateSmartContentResponseHandler,
        error: GenerateSmartContentErrorHandler? = {}
    )

    /**
     * Downloads the smart content's content.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [onError] higher order function to pass the exception details.
     *
     * @param smartContentId         The contentId of a specific smart content.
     * @param isForShared       Holds the value if the smart content is a shared smart content.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param onError           An optional higher order function that is invoked on the error response.
     */
    suspend fun downloadSmartContent(
        smartContentId: String,
        isForShared: Boolean,
        onSuccess: DownloadSmartContentResponseHandler,
        onError: DownloadSmartContentErrorHandler? = {}
    )

    /**
     * Gets flight details.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [error] higher order function to pass the exception details.
     *
     * @param request         Holds the request data passed to get flight details.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param error           An optional higher order function that is invoked on the error response.
     */
    suspend fun getFlightDetails(
        request: NBRequest,
        onSuccess: GetFlightDetailsResponseHandler,
        error: GetFlightDetailsErrorHandler? = {}
    )

    /**
     * Updates a smart content with given details.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [error] higher order function to pass the exception details.
     *
     * @param smartContentId         The contentId of a specific smart content.
     * @param param           A function passing what action needs to be performed.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param error           An optional higher order function that is invoked on the error response.
     */
    suspend fun updateSmartContent(
        smartContentId: String,
        param: UpdateSmartContentRequestHandler,
        onSuccess: UpdateSmartContentResponseHandler,
        error: UpdateSmartContentErrorHandler? = {}
    )

    /**
     * Updates a shared smart content's details.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [error] higher order function to pass the exception details.
     *
     * @param smartContentId         The contentId of a specific smart content.
     * @param param           A function passing what action needs to be performed.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param error           An optional higher order function that is invoked on the error response.
     */
    suspend fun updateSharedSmartContent(
        smartContentId: String,
        param: UpdateSharedSmartContentRequestHandler,
        onSuccess: UpdateSharedSmartContentResponseHandler,
        error: UpdateSharedSmartContentErrorHandler? = {}
    )

    /**
     * Gets smart content details for a note to share.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [error] higher order function to pass the exception details.
     *
     * @param request       Holds the request data passed to get note's smart contents for share.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param error           An optional higher order function that is invoked on the error response.
     */
    suspend fun getShareNoteSmartContent(
        request: NBRequest,
        onSuccess: GetShareNoteSmartContentsResponseHandler,
        error: GetShareNoteSmartContentErrorHandler? = {}
    )

    /**
     * Gets recipe links for any given recipe HTML.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [error] higher order function to pass the exception details.
     *
     * @param htmlToGetUrl    The HTML of the recipe.
     * @param content         A string containing the content of the HTML file that needs to be uploaded.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param error           An optional higher order function that is invoked on the error response.
     */
    suspend fun getRecipeLinks(
        htmlToGetUrl: String? = null,
        content: String? = null,
        onSuccess: GetRecipeLinksResponseHandler,
        error: GetRecipeLinksErrorHandler? = {}
    )

    /**
     * Uploads HTML for the smart content viewer.
     * Use [onSuccess] to handle what to do with the success response.
     * Along with that, use the [error] higher order function to pass the exception details.
     *
     * @param uploadHTMLContentForMobileSmartContent    The request object required for uploading the smart content's HTML.
     * @param onSuccess       A higher order function that is invoked on the successful response.
     * @param error           An optional higher order function that is invoked on the error response.
     */
    suspend fun uploadHTMLForSmart(
        uploadHTMLContentForMobileSmartContent: UploadHTMLForSmartRequest,
        onSuccess: UploadHTMLForSmartResponseHandler,
        error: UploadHTMLForSmartErrorHandler? = {}
    )
}
