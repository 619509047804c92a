package com.velronia.rilevazionepresenze

import android.widget.TextView
import org.robolectric.Robolectric
import com.velronia.rilevazionepresenze.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun launches() {
        com.velronia.stubs.device.FakeAndroidKeyStore.install()
        Robolectric.buildActivity(MainActivity::class.java).setup().get().let { a ->
            ShadowLooper.idleMainLooper()
            val texts = mutableListOf<String>()
            fun walk(v: android.view.View) {
                if (v is TextView && v.isShown) texts += v.text.toString()
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(a.window.decorView)
            println("SCREEN: $texts")
        }
    }
}
