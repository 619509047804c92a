/*
 * Application entry point. Callback.onCreate(this) runs before super.onCreate(). Firebase is
 * initialized only when Utils.isHuaweiDevice() returns false, so on those devices no FirebaseApp
 * is set up.
 */
package com.velronia.rilevazionepresenze

import android.app.Application
import com.dynatrace.android.callback.Callback
import com.google.firebase.FirebaseApp
import com.velronia.rilevazionepresenze.common.Utils
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MainApplication : Hilt_MainApplication() {
    override fun onCreate() {
        Callback.onCreate(this)
        super.onCreate()

        // se device non huawei inizzializza FCM
        if (!Utils.isHuaweiDevice()) {
            FirebaseApp.initializeApp(this)
        }
    }
}
