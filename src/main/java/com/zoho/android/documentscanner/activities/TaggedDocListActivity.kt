/*
 * Shows the documents that carry a chosen set of tags. On creation the activity reads the tag IDs
 * from the intent, looks up their names through TagHelper, and builds the toolbar title from them.
 * It then hosts a TaggedDocListFragment that gets the intent extras and a listener. When the
 * fragment reports a tagged document, that ID leaves the tag list, the names are rebuilt and an
 * ActivityTask is posted to the UI thread. The companion accessors let other classes reach this
 * private state, and EventBus delivery is limited to the time between onStart and onStop.
 */
package com.zoho.android.documentscanner.activities

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.commit
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.TaggedDocListActivityBinding
import com.zoho.android.documentscanner.events.FolderEditEvent
import com.zoho.android.documentscanner.fragments.TaggedDocListFragment
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaggedDocListActivity : BaseActivity() {

  private var customToolbar: CustomToolbar? = null
  private var searchView: SearchView? = null

  /**
   * Set by onUserLeaveHint when the user leaves through home or recents; onResume checks it and
   * clears it.
   */
  private var isHomeOrTaskButtonPressed = false
  private lateinit var toolBarBinding: AppToolBarBinding
  private lateinit var mBinding: TaggedDocListActivityBinding

  companion object {
    fun getSearchView(activity: TaggedDocListActivity): SearchView? {
      return activity.searchView
    }

    /**
     * Only the lazy taggedListFragment calls this, from onCreate, after construction has set
     * taggedDocFragmentListener, so the fragment receives a non-null listener.
     */
    fun createTaggedDocListFragment(activity: TaggedDocListActivity): TaggedDocListFragment {
      val fragment = TaggedDocListFragment()
      fragment.taggedDocFragmentListener = activity.taggedDocFragmentListener

      return fragment
    }

    fun getToolBarBinding(activity: TaggedDocListActivity): AppToolBarBinding {
      return activity.toolBarBinding
    }

    fun getAssociatedTagIDs(activity: TaggedDocListActivity): ArrayList<Long> {
      return activity.associatedTagIDs
    }

    fun getAssociatedTagNames(activity: TaggedDocListActivity): ArrayList<String> {
      return activity.associatedTagNames
    }

    /**
     * Creates the TagHelper on the first request and caches it on the activity, so later calls
     * reuse the same instance.
     */
    fun getTagHelper(activity: TaggedDocListActivity): TagHelper {
      if (activity.tagHelper == null) {
        activity.tagHelper = TagHelper()
      }
      return activity.tagHelper!!
    }
  }

  private var isPagesAddedToSelectedTagsDoc = false

  private var isGrid: Boolean = true;

  /**
   * Replaced by the intent's "selectedTags" list; associatedTagNames is kept index-aligned with it
   * by retrieveNameForTagID.
   */
  private var associatedTagIDs: ArrayList<Long> = ArrayList()
  private var associatedTagNames: ArrayList<String> = ArrayList()

  internal val taggedListFragment: TaggedDocListFragment by lazy {
    createTaggedDocListFragment(this)
  }
  private var tagHelper: TagHelper? = null
  private var keyBoardOpen: Boolean = false
  internal val appPref by lazy { AppPreferences.getInstance(this) }

  /**
   * Rebuilds all names from scratch in ID order. Each lookup runs on Dispatchers.IO, but
   * runBlocking blocks the calling thread until it returns. A null lookup result or a null tagName
   * makes the !! throw a NullPointerException.
   */
  internal fun retrieveNameForTagID() {
    associatedTagNames.clear()
    for (i in associatedTagIDs.indices) {
      // Inserting at index i matches appending, because the list was just cleared; IDs [7, 3] give
      // their names at positions 0 and 1.
      associatedTagNames.add(
        i,
        runBlocking(Dispatchers.IO) {
          getTagHelper(this@TaggedDocListActivity).getTagById(associatedTagIDs[i])
        }?.tagName!!
      )
    }
  }

  override fun onBackPressed() {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Without extras, the defaults stay in place: false and an empty ID list. With extras, the
    // cast is non-null, so a missing "selectedTags" makes it throw.
    if (intent.extras != null) {
      isPagesAddedToSelectedTagsDoc =
        intent.getBooleanExtra("isPagesAddedToSelectedTagsDoc", false)
      associatedTagIDs =
        intent.getSerializableExtra("selectedTags") as ArrayList<Long>
    }
    // Apply transition based on where activity is opened from
    if (isPagesAddedToSelectedTagsDoc) {
      overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    } else {
      overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left)
    }
    // The theme is set before super.onCreate and inflation so that the layout picks it up.
    ThemeUtils.setAppTheme(this)
    super.onCreate(savedInstanceState)

    mBinding = TaggedDocListActivityBinding.inflate(layoutInflater)
    toolBarBinding = mBinding.tagToolBar

    setContentView(mBinding.root)

    val toolbarTextColor = ColorUtils.resolveThemeAttr(
      this,
      R.attr.toolBarText,
      R.color.toolBarText
    )
    toolBarBinding.toolBar.navigationIcon?.setTint(toolbarTextColor)
    toolBarBinding.titleTextView.setTextColor(
      ColorUtils.resolveThemeAttr(this, R.attr.toolBarText, R.color.toolBarText)
    )
    toolBarBinding.toolBar.background = ColorUtils.getThemeColorDrawable(this)

    // Names must be loaded before the title is built: names ["Work", "Tax"] join to "Work,Tax",
    // while no tags give the tag_no_tag_title string.
    retrieveNameForTagID()
    isGrid = appPref.isGridPreference

    val title =
      TextUtils.join(",", associatedTagNames).let { joinedTags ->
        joinedTags.ifEmpty {
          resources.getString(R.string.tag_no_tag_title)
        }
      }
    customToolbar = CustomToolbar(
      this@TaggedDocListActivity,
      toolBarBinding.toolBar,
      title
    )
    toolBarBinding.titleTextView.text = title
    toolBarBinding.titleTextView.background = null
    setToolBarTheme(toolBarBinding.toolBar)
    // The fragment receives the same extras the activity was started with.
    taggedListFragment.arguments = intent.extras
    supportFragmentManager.commit {
      add(R.id.taggedDocPlaceHolderFragment, taggedListFragment)
    }

  }

  private val taggedDocFragmentListener: TaggedDocFragmentListener =
    object : TaggedDocFragmentListener {
      override fun onDocumentTagged(DocId: Long) {
        // With IDs [5, 9] and DocId 9, index 1 is removed, leaving [5]; an unknown ID gives -1 and
        // leaves the list unchanged.
        val tagIndex = getAssociatedTagIDs(this@TaggedDocListActivity).indexOf(DocId)
        if (tagIndex >= 0) {
          getAssociatedTagIDs(this@TaggedDocListActivity).removeAt(tagIndex)
        }
        retrieveNameForTagID()
        runOnUiThread(ActivityTask(this@TaggedDocListActivity, 4))
      }
    }

  override fun finish() {
    super.finish()
    // From API 34 the exit animation goes through ActivityTransitionHelper; older versions use the
    // slide pair through overridePendingTransition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ActivityTransitionHelper.applyTaggedDocListFadeTransition(this)
    } else {

      overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

    }
  }

  override fun onResume() {
    if (isHomeOrTaskButtonPressed) {
      // After the user returns from home or recents, the fragment's activity reference is reset
      // and its lock state refreshed before super.onResume; clearing the flag limits this to once
      // per departure.
      taggedListFragment.mActivity = this@TaggedDocListActivity
      taggedListFragment.updateUiLockState()
      isHomeOrTaskButtonPressed = false
    }
    super.onResume()
  }

  override fun onPause() {
    super.onPause()
    if (!isHomeOrTaskButtonPressed)
      isHomeOrTaskButtonPressed = false
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    isHomeOrTaskButtonPressed = true
  }

  override fun onStart() {
    super.onStart()
    // Registration and unregistration are paired in onStart and onStop, so events arrive only
    // while the activity is started.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  // Refresh the options menu after a folder edit
  @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
  fun onFolderEditEventReceived(event: FolderEditEvent) {
    // Being sticky, the last posted FolderEditEvent is delivered on registration; POSTING runs
    // this on the poster's thread, and a docCount of zero or less leaves the menu alone.
    if (event.docCount > 0) {
      invalidateOptionsMenu()
    }
  }
}
