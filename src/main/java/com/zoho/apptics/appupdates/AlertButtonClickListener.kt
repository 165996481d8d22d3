/*
 * Routes a tap on one of the update alert's buttons, chosen by index, to AppticsInAppUpdates.
 * Index 0 records an update click, then either starts an immediate update (alertType 2) or opens
 * the store. Index 1 records an ignore and any other index a remind-later. Except for an update
 * tap under option "3", every branch closes the dialog, pops the "appUpdateAlert" back stack entry
 * and calls notifyCompletion.
 */
package com.zoho.apptics.appupdates

import android.view.View
import androidx.fragment.app.FragmentManager

class AlertButtonClickListener(val fragment: AppticsAppUpdateAlertFragment,val index:Int):View.OnClickListener{
    override fun onClick(v: View?) {
       when(index){
          0 -> {
               AppticsInAppUpdates.sendStatistics(fragment.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.UPDATE_CLICKED)
               // Only alertType 2 takes the in-app immediate update path; every other value falls
               // through to openStore with the full alert data.
               if (fragment.updateData.alertType == 2) {
                  AppticsInAppUpdates.startImmediateUpdate(fragment.requireActivity())
              } else {
                  AppticsInAppUpdates.openStore(fragment.requireActivity(),fragment.updateData)
              }
              // Under option "3" an update tap leaves the dialog open and skips notifyCompletion,
              // so the user cannot get past the alert.
              if (fragment.updateData.option != "3") {
                   fragment.dismiss()
                  // POP_BACK_STACK_INCLUSIVE removes the "appUpdateAlert" entry itself as well as
                  // anything added above it.
                  fragment.requireActivity().supportFragmentManager.popBackStack("appUpdateAlert", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                  AppticsInAppUpdates.notifyCompletion()
              }
          }
          1 -> {
              fragment.dismiss()
              fragment.requireActivity().supportFragmentManager.popBackStack("appUpdateAlert", FragmentManager.POP_BACK_STACK_INCLUSIVE)
              AppticsInAppUpdates.markUpdateIgnored()
              AppticsInAppUpdates.sendStatistics(fragment.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED)
              AppticsInAppUpdates.notifyCompletion()
          }
          else -> {
              fragment.dismiss()
              fragment.requireActivity().supportFragmentManager.popBackStack("appUpdateAlert", FragmentManager.POP_BACK_STACK_INCLUSIVE)
              AppticsInAppUpdates.recordRemindMeLater()
              AppticsInAppUpdates.sendStatistics(fragment.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.REMIND_LATER_CLICKED)
              AppticsInAppUpdates.notifyCompletion()
          }
       }
    }
}
