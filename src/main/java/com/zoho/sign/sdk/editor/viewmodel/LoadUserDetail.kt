/*
 * Copies the repository's current user into userDetail, without suspending or reporting network
 * state.
 */
package com.zoho.sign.sdk.editor.viewmodel

internal fun ZSSDKEditorViewModel.loadUserDetail() {
    userDetail = getZssdkRepository().currentUser
}
