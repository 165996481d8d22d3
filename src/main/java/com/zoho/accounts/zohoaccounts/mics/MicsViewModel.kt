/*
 * Holds the payload that MicsDialogFragments reads through an activity-scoped provider.
 */
package com.zoho.accounts.zohoaccounts.mics

import androidx.lifecycle.ViewModel

class MicsViewModel : ViewModel() {
    lateinit var micsPayLoadData: MicsPayLoadData
}
