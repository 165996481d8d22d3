/*
 * Lets the user pick an app theme colour by swiping through one page per entry of the colorChoices
 * string array. onCreate builds a ThemePagerAdapter that creates a ThemeFragment for each colour
 * and passes this activity to it as the click listener. It also links the indicator to the pager.
 * When a page reports a click, onPageClicked recolours the toolbar, saves the colour in
 * AppPreferences and posts a sticky "themeChanged" event.
 */
package com.zoho.android.documentscanner.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.greenrobot.eventbus.EventBus
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityThemeBinding
import com.zoho.android.documentscanner.fragments.OnPageClickedListener
import com.zoho.android.documentscanner.fragments.ThemeFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.ZoomOutSlideTransformer
import com.zoho.android.documentscanner.widgets.OnColorSelectedListener

class ThemeActivity : BaseActivity(), OnPageClickedListener {
    lateinit var colorChoices: Array<String>

    private lateinit var mBinding: ActivityThemeBinding

    override fun onPageClicked(page: String?) {
        // The `!!` throws NullPointerException on a null page. Color.parseColor throws
        // IllegalArgumentException unless the string is a form it accepts, such as "#RRGGBB".
        val color = page!!
        val colorA = Color.parseColor(color)
        val isLightColor = ColorUtils.isLightColor(colorA)
        // A light colour gets the right-arrow icon and a white title. Any other colour gets
        // back_ic and a title in colorOnPrimary.
        if (isLightColor){
            mBinding.toolBar.setNavigationIcon(R.drawable.ic_arrow_right_24)
            mBinding.toolBar.setTitleTextColor(resources.getColor(R.color.white))
        }else{
            mBinding.toolBar.setNavigationIcon(R.drawable.back_ic)
            mBinding.toolBar.setTitleTextColor(resources.getColor(R.color.colorOnPrimary))
        }
       mBinding.toolBar.setBackgroundColor(Color.parseColor(color))
        val mPreference=AppPreferences(this)
        mPreference.setThemePreference(color)
        // The event is posted sticky, so a subscriber that registers later still receives the
        // latest "themeChanged" string.
        EventBus.getDefault().postSticky("themeChanged")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored theme is applied before super.onCreate, so the views inflated below use it.
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)

        mBinding = ActivityThemeBinding.inflate(layoutInflater)

        setContentView(mBinding.root)
        colorChoices = resources.getStringArray(R.array.colorChoices)


        mBinding.pager.adapter = ThemePagerAdapter(
            this,
            colorChoices,
            supportFragmentManager
        )

        // With clipToPadding off, the 50px side padding lets the neighbouring pages show at each
        // edge. pageMargin puts a 25px gap between pages.
        mBinding.pager.clipToPadding = false
        mBinding.pager.setPadding(50, 0, 50, 0)
        mBinding.pager.pageMargin = 25
        mBinding.pager.setPageTransformer(false,
            ZoomOutSlideTransformer()
        )

        mBinding.toolBar.setNavigationOnClickListener { finish() }

        mBinding.indicator.setViewPager(mBinding.pager)
        // Picking a colour in the indicator moves the pager to that position, so both widgets stay
        // on the same colour.
        mBinding.indicator.setOnColorSelectedListener(object : OnColorSelectedListener {
            override fun onColorSelected(position: Int, color: String) {
                mBinding.pager.setCurrentItem(position)
            }
        })


    }

    override fun onResume() {
        super.onResume()

        val metal = mBinding.toolBar
        setToolBarTheme(metal)
    }

    class ThemePagerAdapter(
        activity: ThemeActivity,
        private val colorChoices: Array<String>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(
        fm, 0
    ) {

        private val activity: Context = activity

        private val fm: FragmentManager

        override fun getCount(): Int {

            return colorChoices.size
        }

        override fun getItem(position: Int): Fragment {
            val selectedColor = colorChoices[position]
            val fragment = ThemeFragment()
            val args = Bundle()
            args.putString(ThemeFragment.SELECTED_COLOR, selectedColor)
            fragment.arguments = args
            // The cast succeeds only because the activity passed in is a ThemeActivity, which
            // implements OnPageClickedListener. Each page's clicks therefore reach onPageClicked.
            fragment.setListener(activity as OnPageClickedListener)
            return fragment
        }

        init {
            this.fm = fm
        }
    }
}
