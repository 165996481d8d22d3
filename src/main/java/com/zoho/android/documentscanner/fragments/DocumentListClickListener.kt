/*
 * Click listener that forwards a layout and four captured holders to a DocumentListFragment
 * reminders method: kind 0 toggles the reminders view and any other kind shows it.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class DocumentListClickListener(
    private val fragment: DocumentListFragment,
    private val layout: LinearLayout,
    private val firstRef: Ref.ObjectRef<*>,
    private val secondRef: Ref.ObjectRef<*>,
    private val thirdRef: Ref.ObjectRef<*>,
    private val fourthRef: Ref.ObjectRef<*>,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment    = fragment
        val filterLayout   = layout
        val textViewRef    = firstRef
        val progressBarRef = secondRef
        val labelsViewRef  = thirdRef
        val displayNameRef = fourthRef
        // The Ref.ObjectRef holders are passed through without unwrapping, so the fragment gets
        // their contents at click time rather than values copied when the listener was built.
        when (kind) {
            0 -> fragment.toggleRemindersView(filterLayout, textViewRef, progressBarRef, labelsViewRef, displayNameRef)
            else  -> fragment.showRemindersView(filterLayout, textViewRef, progressBarRef, labelsViewRef, displayNameRef)
        }
    }
}
