/*
 * Serializable command run against a possibly null activity or fragment.
 */
package com.teltelin.mypointsmobile.pojo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

interface Action : Serializable {
    fun execute(activity: FragmentActivity?, fragment: Fragment?)
}
