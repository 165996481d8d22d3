/*
 * Provides a tag entry row. Typing into the edit field keeps filterPattern updated as a
 * lowercased, trimmed copy of the text. That copy goes to the registered TagAddListener when the
 * user types a space, presses Enter or closes the keyboard with Back. Until setAddTagListener is
 * called, these reports are dropped.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.zoho.android.documentscanner.databinding.AddTagLayoutBinding
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import java.util.Locale

class AddTagView(context: Context) : LinearLayout(context) {

    private lateinit var mBinding: AddTagLayoutBinding
    private var addTagListner: TagAddListener? = null
    interface TagAddListener{
        fun onTagAdded(tag: String)
    }

    fun onEditorKey(keyCode: Int, event: KeyEvent) {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // Sends whatever the text watcher last stored, which is the empty string if nothing
            // has been typed.
            addTagListner?.onTagAdded(filterPattern)
        }
    }

    fun setAddTagListener(l: TagAddListener) {
        this.addTagListner = l
    }

    lateinit var filterPattern: String

    init {
        mBinding = AddTagLayoutBinding.inflate(LayoutInflater.from(context))
        // Assigned before the listeners are attached, so an Enter or Back before any typing
        // reports an empty string instead of throwing.
        filterPattern = ""
        // An Enter key-down reports the current pattern. Returning false leaves the key unconsumed,
        // so the EditText still handles it.
        mBinding.etAddTagName.setOnKeyListener { v, keyCode, event ->
            onEditorKey(keyCode, event)
            false
        }
        mBinding.etAddTagName.setOnImeBack(object : EditTextImeBackListener {
            override fun onImeBackPressed(ctrl: CustomEditText) {
                // The keyboard is hidden before the listener runs, on every Back press, even when
                // the pattern is empty.
                hideSoftInput()
                addTagListner?.onTagAdded(filterPattern)
            }
        })
        mBinding.etAddTagName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Locale.ROOT keeps lowercasing independent of the device language.
                val searchText = s.toString().lowercase(Locale.ROOT)
                // Trim leading and trailing whitespace/control characters
                var trimmingFirstTime = false
                var st = 0
                var en = searchText.length - 1
                // Moves st forward past characters at or below space, then walks en back once a
                // non-blank start is found. For example, "  ab " gives st=2 and en=3, so the
                // pattern is "ab". For "   ", st ends at 3 and en at 2, and subSequence(3, 3)
                // gives "".
                while (st <= en) {
                    val startChar = searchText[if (!trimmingFirstTime) st else en]
                    val doTrim = startChar <= ' '
                    if (!trimmingFirstTime) {
                        if (doTrim) st++ else trimmingFirstTime = true
                    } else {
                        if (doTrim) en-- else break
                    }
                }
                filterPattern = searchText.subSequence(st, en + 1).toString()
                if (s.isNotEmpty()) {
                    val enteredChar = s[s.length - 1]
                    // Checks the raw text, so "ab " reports "ab" and "a b" reports "a b".
                    if (s.contains(' ') && filterPattern.isNotEmpty()) {
                        addTagListner?.onTagAdded(filterPattern)
                    } else if (s.contains(' ') && filterPattern.isEmpty()) {
                        // Clearing the field fires this watcher again with empty text, which
                        // resets filterPattern to "".
                        mBinding.etAddTagName.setText("")
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })
        addView(mBinding.getRootLayout())
    }

    fun setTextToEditText(text: String){
        // Clearing and then appending each fire the text watcher, so text containing a space
        // reports a tag. setSelection leaves the cursor at the end.
        mBinding.etAddTagName.setText("")
        mBinding.etAddTagName.append(text)
        mBinding.etAddTagName.setSelection(text.length)
    }
    private fun hideSoftInput() {
        val imm =
            context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        imm.hideSoftInputFromWindow(
            mBinding.etAddTagName.windowToken,
            0
        )
    }
}
