// Stand-in for belka.us:androidtoggleswitch's ToggleSwitch (not served by any registry): a row of
// toggles, one checked at a time. The toggles are the child views the layout places inside it;
// the checked one gets the active background colour.
package belka.us.androidtoggleswitch.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

class ToggleSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnToggleSwitchChangeListener {
        fun onToggleSwitchChangeListener(position: Int, isChecked: Boolean)
    }

    private var activeBgColor = Color.DKGRAY
    private var listener: OnToggleSwitchChangeListener? = null

    var checkedTogglePosition: Int = -1
        set(value) {
            field = value
            for (i in 0 until childCount) {
                getChildAt(i).setBackgroundColor(if (i == value) activeBgColor else Color.TRANSPARENT)
            }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener {
                checkedTogglePosition = i
                listener?.onToggleSwitchChangeListener(i, true)
            }
        }
    }

    fun setActiveBgColor(color: Int) {
        activeBgColor = color
        checkedTogglePosition = checkedTogglePosition
    }

    fun setOnToggleSwitchChangeListener(listener: OnToggleSwitchChangeListener) {
        this.listener = listener
    }
}
