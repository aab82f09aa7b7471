package com.selrizo.lorneto

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.selrizo.lorneto.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The main screen's layout, from the resource apk that aapt builds, binds through its binding class:
// the bottom bar carries the five tabs of the home screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainLayoutTest {
    @Test
    fun mainLayoutBindsTheBottomBar() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val binding = ActivityMainBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        assertEquals(5, binding.navView.menu.size())
        assertEquals(binding.container, binding.root)
    }
}
