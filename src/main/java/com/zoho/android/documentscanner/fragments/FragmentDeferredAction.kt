/*
 * Runnable that performs fragment work selected by kind, casting fragment and payload to the types
 * that kind expects. Kind 0 removes a pending capture save from a CameraViewFragment. Kind 1 wires
 * tab click and touch listeners inside a DocumentListFragment layout. Any other kind reports an
 * inserted page to a PageEditFragment's adapter, refreshes the page total and dismisses the
 * progress dialog.
 */
package com.zoho.android.documentscanner.fragments

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coroutines.Deferred3
import kotlin.jvm.internal.Ref

class FragmentDeferredAction(
    private val fragment: BaseFragment,
    private val payload: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> CameraViewFragment.removePendingCaptureSave(fragment as CameraViewFragment, payload as Deferred3)
            1 -> {
                // Wires the tab views inside the given layout
                val documentListFragment = fragment as DocumentListFragment
                val view: View = payload as LinearLayout
                val textView: TextView? = view.findViewById(2131362497)
                val imageView: ImageView? = view.findViewById(2131362963)
                // Both listeners are given textView: kind 0 is used for the text view and kind 1
                // for the image view.
                textView?.setOnClickListener(DocumentListTabClickListener(documentListFragment, textView, 0))
                imageView?.setOnClickListener(DocumentListTabClickListener(documentListFragment, textView, 1))
                textView?.setOnTouchListener { touchedView: View, event: MotionEvent ->
                    textView.onTabTouch(documentListFragment, imageView, touchedView, event)
                }
                // Runs after the listeners are attached, so the initial tab state is applied to
                // views that are already wired.
                documentListFragment.updateTabSelection(textView, imageView)
            }
            else  -> {
                val f = fragment as PageEditFragment
                f.markPageModified()
                f.markDocumentModified()
                val adapter = f.documentImageAdapter
                // The IntRef payload holds the inserted page index. The page total below is read
                // back from the adapter after this notification, so it includes the new page.
                adapter.notifyItemInserted((payload as Ref.IntRef).element)
                PageEditFragment.setTotalPage(f.documentImageAdapter.getItemCount(), f)
                f.dismissProgressDialog()
            }
        }
    }
}
