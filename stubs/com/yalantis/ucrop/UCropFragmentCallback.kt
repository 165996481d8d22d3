// Stand-in for com.yalantis.ucrop.UCropFragmentCallback (uCrop 2.2.6): the served uCrop 2.2.0 has
// no crop fragment.
package com.yalantis.ucrop

interface UCropFragmentCallback {
    /** Shows or hides the host's progress while the crop is saved. */
    fun loadingProgress(showLoader: Boolean)

    /** The crop finished: RESULT_OK with the output uri, or UCrop.RESULT_ERROR with the error. */
    fun onCropFinish(result: UCropFragment.UCropResult)
}
