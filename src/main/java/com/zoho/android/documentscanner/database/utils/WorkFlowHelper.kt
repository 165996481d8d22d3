/*
 * Forwards workflow inserts, updates, deletes and lookups by workflow id, row id or remote id to
 * the workflow DAO of the shared database, which is looked up on every call. Lookups return null
 * when no database is available. It also derives a default name for a new workflow from the names
 * already stored.
 */
package com.zoho.android.documentscanner.database.utils

import android.content.Context
import android.text.TextUtils
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.WorkFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.regex.Matcher
import java.util.regex.Pattern

object WorkFlowHelper {


    fun saveWorkFlow(items: WorkFlow){
        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.insertWorkFlow(items);
    }

    fun deleteWorkFlow(workFlowID : String){
        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.deleteWorkFlowByWorkFlowId(workFlowID);
    }

    fun deleteWorkFlow(items: WorkFlow){
        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.deleteWorkFlow(items);
    }

    fun updateWorkFlow(items: WorkFlow){
        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.updateWorkFlow(items);
    }

    fun getAllWorkFlows() : List<WorkFlow>?{
        return DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.getWorkFlowList();
    }

    fun getWorkFlowByFlowId(workFlowID : String) : WorkFlow?{
        return DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.getWorkFlowByWorkFlowId(workFlowID);
    }

    fun getWorkFlowById(_id : Int) : WorkFlow?{
        return DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.getWorkFlowById(_id);
    }

    fun getWorkFlowByRemoteId(workFlowRemoteID : String) : WorkFlow?{
        return DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.getWorkFlowByRemoteId(workFlowRemoteID);
    }

    // If the default name is taken, appends one more than the highest number found in existing names.
    fun getUniqueWorkFlowName(context: Context) : String {
        var workFlowName= context.resources.getString(R.string.docscanworkflowname);
        // Blocks the calling thread until the list is read on the IO dispatcher, so non-suspending
        // code can call this method.
        val workFlows = runBlocking(Dispatchers.IO) { getAllWorkFlows() }
        val numbers: MutableList<Int> = ArrayList()
        var isFirstWorkFlowAlreadyPresent = false
        if (workFlows != null) {
            for (workFlow in workFlows) {
                // A null name becomes the text "null", which holds no digits.
                val name: String = workFlow.workFlowName.toString()
                val m: Matcher = Pattern.compile("\\d+").matcher(name)
                if (name == workFlowName) {
                    isFirstWorkFlowAlreadyPresent = true
                }
                // Collects every digit run from every name, not only from names built on the
                // default, so "Plan 7" adds 7. A run too long for Int makes toInt throw.
                while (m.find()) {
                    if ((TextUtils.isEmpty(m.group()).not())) {
                        numbers.add(m.group().toInt())
                    }
                }
            }
        }
        // Example, assuming the default text has no digits: stored names default, default+"2" and
        // "Plan 5" give numbers [2, 5], so the result is default+"6". With only the default
        // stored, the result is default+"1". If no name equals the default, the default is
        // returned unchanged.
        if (isFirstWorkFlowAlreadyPresent) {
            if (numbers.size > 0) {
                numbers.sort()
                workFlowName = workFlowName + (numbers.get(numbers.size - 1) + 1)
            } else {
                workFlowName = workFlowName + "1"
            }
        }
        return workFlowName
    }
}
