package com.zoho.notebook.sdk

import Df.P_2
import Df.d_2
import Gf.c_2
import Gf.e_2
import Gf.f_2
import Gf.i_2
import Gf.l
import Gf.o_2
import Gf.p_2
import Gf.r_2
import Gf.s_2
import Gf.t_2
import com.zoho.notebook.sdk.models.APINotebook
import com.zoho.notebook.sdk.models.APINotebookResponse
import com.zoho.notebook.sdk.models.APINotecard
import com.zoho.notebook.sdk.models.APIUserProfileResponse
import okhttp3.RequestBody

/**
 * Each method takes the token unchanged under the name HEADER_AUTHORIZATION. Any scheme prefix,
 * such as HEADER_AUTHORIZATION_VALUE, must already be on it.
 */
interface APICalls {

    @o_2(APIConstants.EndPoint.NOTEBOOK)
    @e_2
        fun createNotebook(@c_2(APIConstants.ParamsConstants.JSON_STRING) jsonString: String?,
                           @i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<APINotebook>

    /**
     * Uses the same endpoint and parameters as createNotebook. Only the declared return type
     * differs.
     */
    @o_2(APIConstants.EndPoint.NOTEBOOK)
    @e_2
    fun createNotebookSynchronous(@c_2(APIConstants.ParamsConstants.JSON_STRING) jsonString: String?,
                           @i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<P_2<APINotebook>>

    /**
     * NotebookSortBy values have the form this sort string takes. Offset and limit select one page
     * of results.
     */
    @f_2(APIConstants.EndPoint.NOTEBOOK)
    fun getNotebooksSorted(@t_2(APIConstants.ParamsConstants.LIMIT) limit: Int,
                           @t_2(APIConstants.ParamsConstants.SORT_COLUMN) sort: String,
                           @t_2(APIConstants.ParamsConstants.OFFSET) offset: Int,
                           @t_2(APIConstants.ParamsConstants.INCLUDE_COVER_IMG) includeCover: Boolean,
                           @i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<APINotebookResponse>

    @l
    @o_2(APIConstants.EndPoint.TEXT_CARD)
    fun createTextCard(@r_2 params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<APINotecard?>

    @l
    @o_2(APIConstants.EndPoint.HTML_CARD)
    fun createHtmlCard(@r_2 params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<APINotecard?>

    @l
    @o_2(APIConstants.EndPoint.IMAGE_CARD)
    fun createImageCard(@r_2 params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<APINotecard?>

    @l
    @o_2(APIConstants.EndPoint.FILE_CARD)
    fun createFileCard(@r_2 params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<APINotecard?>

    @l
    @o_2(APIConstants.EndPoint.RESOURCE_CARD)
    fun createCardWithResource(@r_2 params : Map<String, @JvmSuppressWildcards RequestBody?>,
                       @i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<APINotecard?>

    /**
     * noteCardId fills the {note_card_id} placeholder in APPEND_RESOURCE_TO_CARD.
     */
    @l
    @p_2(APIConstants.EndPoint.APPEND_RESOURCE_TO_CARD)
    fun appendResource(@s_2(APIConstants.ParamsConstants.NOTE_CARD_ID) noteCardId: String,
                           @r_2 params : Map<String, @JvmSuppressWildcards RequestBody?>,
                           @i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<APINotecard?>

    @f_2(APIConstants.EndPoint.USER_PROFILE)
    fun getUserProfile(@i_2(APIConstants.ParamsConstants.HEADER_AUTHORIZATION) token :String): d_2<APIUserProfileResponse>

}
