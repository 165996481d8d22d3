/*
 * Forwards two callbacks to the owning list activity: a() resets its search menu, and b() stores a
 * task's String result as the Firebase registration id when j() is true.
 */
package com.zoho.android.documentscanner.activities

class DocumentListTaskListener(@JvmField val documentListActivity: DocumentListActivity) :
    p8.c_2<Any?>, q.K0_2 {
    override fun a() {
        documentListActivity.resetSearchMenu()
    }

    override fun b(task: p8.h_2<Any?>) {
        if (!task.j()) {
            return
        }

        val registrationToken = task.h() as String
        val appPreferences = documentListActivity.appPreferences
        appPreferences.setFirebaseRegistrationId(registrationToken)
    }
}
