/*
 * Tracks fragments as screens. On start it stores the timestamp returned by the screen tracker
 * under the fragment's canonical class name. On stop it ends the screen by that timestamp rather
 * than by name.
 */
package com.zoho.apptics.analytics.internal

import androidx.fragment.app.Fragment
import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleEvents
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

internal class AppticsFragmentLifeCycle(private val screenTracker: ScreenTracker) : FragmentLifeCycleListener{

    /**
     * Two live instances of one fragment class share an entry, so a later start overwrites the
     * earlier timestamp. Entries stay after stop.
     */
    private val fragmentStartTimeStampMap = HashMap<String,Long>()

    override fun onFragmentLifeCycleEvent(event: FragmentLifeCycleEvents, fragment: Fragment) {
        when(event){

            //FragmentForegrounded
            FragmentLifeCycleEvents.ON_START -> {
                fragment.javaClass.canonicalName?.let {
                    fragmentStartTimeStampMap[it] = screenTracker.startScreen(it)
                }
            }

            //FragmentBackgrounded
            FragmentLifeCycleEvents.ON_STOP -> {
                fragment.javaClass.canonicalName?.let{
                    // A stop with no recorded start does nothing.
                    fragmentStartTimeStampMap[it]?.let { timeStamp ->
                        screenTracker.endScreen(timeStamp)
                    }
                }
            }
            else ->{ /*do nothing, other events are ignored*/ }
        }
    }
}
