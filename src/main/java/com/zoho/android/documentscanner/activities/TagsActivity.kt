/*
 * Hosts a TagFragment under a themed toolbar titled with the tag_no_tag_title string. The fragment
 * is created only when there is no saved state; it gets the intent extras and is placed into
 * tagParentLayout. Activity results and back presses are forwarded to it, and the toolbar theme is
 * reapplied on each resume.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import android.os.Bundle
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityTagLayoutBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.fragments.TagFragment
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.ThemeUtils

class TagsActivity : BaseActivity() {

  private var tagFragment: TagFragment? = null

  private lateinit var toolBarBinding: AppToolBarBinding
  private lateinit var mBinding: ActivityTagLayoutBinding

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // tagFragment is set only on first creation, so after the activity is recreated it stays null
    // and results are not forwarded.
    tagFragment?.onActivityResult(requestCode,resultCode,data)
  }

  override fun onBackPressed() {
    // Tag editing is finished before super.onBackPressed closes the screen.
    tagFragment?.finishTagEditing()
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme must be applied before super.onCreate so that the inflated views use it.
    ThemeUtils.setAppTheme(this@TagsActivity)
    super.onCreate(savedInstanceState)

    mBinding = ActivityTagLayoutBinding.inflate(layoutInflater)
    toolBarBinding = mBinding.tagToolBar

    setContentView(mBinding.root)
    setSupportActionBar(toolBarBinding.toolBar)

    CustomToolbar(
      this@TagsActivity,
      toolBarBinding.toolBar,
      resources.getString(R.string.tag_no_tag_title)
    )

    toolBarBinding.titleTextView.text = resources.getString(R.string.tag_no_tag_title)
    toolBarBinding.titleTextView.background = null
    if (savedInstanceState == null) {
      // Create new TagFragment instance
      tagFragment = TagFragment()

      tagFragment?.arguments = intent.extras

      replaceFragment(tagFragment!!, mBinding.tagParentLayout.id)
    }
  }

  override fun onResume() {
    super.onResume()
    val toolBar = toolBarBinding.toolBar
    setToolBarTheme(toolBar)
  }

}
