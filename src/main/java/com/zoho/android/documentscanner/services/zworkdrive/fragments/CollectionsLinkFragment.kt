/*
 * Takes a collection link typed by the user, checks it locally, then asks CollectionHandler to
 * resolve it and passes the result to a share listener. Tapping proceed shows a progress dialog.
 * Empty text, or text without "/collection/", dismisses the dialog and sets an error on the field.
 * Otherwise the returned LiveData is observed with the view's lifecycle. If no listener has been
 * set through setWdShareListener, a successful result goes nowhere.
 */
package com.zoho.android.documentscanner.services.zworkdrive.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zoho.android.documentscanner.databinding.FragmentCollectionsLinkBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.services.zworkdrive.WDExternalShareActivity
import com.zoho.android.documentscanner.services.zworkdrive.WDShareListener
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.workdrive.webservice.data.model.CollectionsExternalData
import com.zoho.workdrive.webservice.handler.CollectionHandler

class CollectionsLinkFragment : BaseFragment() {
    private lateinit var clBinding: FragmentCollectionsLinkBinding
    private var wdShareListener: WDShareListener? = null

    private var mProgressDialog : ProgressDialog?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        clBinding = FragmentCollectionsLinkBinding.inflate(inflater, container, false)
        return clBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clBinding.wkProceed.setOnClickListener {
            // The dialog is created on the first tap and reused after that, so later taps only
            // reset its text. Creating it requires mActivity to be non-null.
            if(mProgressDialog==null) {
                mProgressDialog = ProgressDialog(mActivity!!, "Processing link")
            }else {
                mProgressDialog?.setProgressText(
                        "Processing link"
                )
            }
            mProgressDialog?.show()
            var extLink=clBinding.extLinkTxt.text.toString()
            if(extLink.isEmpty()){
                hideProgressDialog()
                clBinding.extLinkTxt.error = "This field must not be empty"
            }else if(!extLink.contains("/collection/")){
                hideProgressDialog()
                clBinding.extLinkTxt.error = "The link is not valid"
            }else{
                // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
                // Each valid tap starts a new observation.
                CollectionHandler.getCollectionFromUrl(extLink).observe(viewLifecycleOwner){ collectionsExternalData ->
                    collectionsExternalData as CollectionsExternalData
                    // A 200 code or an internal link counts as success. On this path the progress
                    // dialog is not dismissed here.
                    if (collectionsExternalData.code == 200 || collectionsExternalData.isInternalLink) {
                        notifyShareData(collectionsExternalData)
                    } else {
                        hideProgressDialog()
                        // Uses the server's message, or the generic text when the message is null.
                        clBinding.extLinkTxt.error = collectionsExternalData.message ?: "The link is not valid"
                    }
                }
            }
        }
    }
    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    fun hideProgressDialog(){
        if(mProgressDialog!=null){
            if(mProgressDialog!!.isShowing){
                mProgressDialog!!.dismiss()
            }
        }
    }
    private fun notifyShareData(data : CollectionsExternalData) {
        wdShareListener?.onCollectionDataReceived(data)
    }

    /**
     * Accepts only WDExternalShareActivity but stores it as a WDShareListener.
     */
    fun setWdShareListener(wdShareListener: WDExternalShareActivity) {
        this.wdShareListener = wdShareListener
    }
}
