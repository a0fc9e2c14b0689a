/*
 * Application class that Hilt sets up for injection; it loads ThreeTen time-zone data when the
 * process starts.
 */
package com.evmedex.mhf

import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MHFApplication : Hilt_MHFApplication() {

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
    }
    companion object{
        /**
         * Process-wide mutable value that any code can read or reassign.
         */
        var crypted_id: String = "1990_1212121212_"
    }
}
