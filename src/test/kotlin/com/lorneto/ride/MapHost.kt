package com.lorneto.ride

import androidx.fragment.app.Fragment
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.ui.MainActivity
import java.lang.reflect.Proxy

/** Google Maps is a host service that Play services provides on a device; here a map that draws nothing but keeps
 *  its markers and camera, handed to the screen's OnMapReadyCallback as the SDK would. */
class MapHost {
    val markers = mutableListOf<MarkerOptions>()
    var camera: CameraPosition = CameraPosition(LatLng(AppTest.LAT, AppTest.LNG), 15f, 0f, 0f)
    /** The screen's camera-idle listener (Play services' internal form), to fire when the camera would settle. */
    var cameraIdle: com.google.android.gms.maps.internal.zzp? = null

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { p, m, args ->
        when {
            m.name == "addMarker" -> { (args?.get(0) as? MarkerOptions)?.let { markers += it }; fake(m.returnType) }
            m.name == "clear" -> { markers.clear(); null }
            m.name == "setOnCameraIdleListener" -> { cameraIdle = args?.get(0) as? com.google.android.gms.maps.internal.zzp; null }
            m.name == "newLatLng" || m.name == "newLatLngZoom" -> { camera = CameraPosition(args!![0] as LatLng, camera.zoom, 0f, 0f); ObjectWrapper.wrap(camera) }
            m.name == "asBinder" -> null
            m.name == "equals" -> p === args?.get(0)
            m.name == "hashCode" -> System.identityHashCode(p)
            m.name == "toString" -> type.simpleName
            m.returnType == CameraPosition::class.java -> camera
            m.returnType.name == "com.google.android.gms.dynamic.IObjectWrapper" -> ObjectWrapper.wrap(Any())
            m.returnType.isInterface -> fake(m.returnType)
            m.returnType == Boolean::class.javaPrimitiveType -> false
            m.returnType == Float::class.javaPrimitiveType -> 0f
            m.returnType == Int::class.javaPrimitiveType -> 0
            m.returnType == Double::class.javaPrimitiveType -> 0.0
            m.returnType == Long::class.javaPrimitiveType -> 0L
            m.returnType == String::class.java -> ""
            else -> null
        }
    } as T

    val map: GoogleMap by lazy {
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(fake(com.google.android.gms.internal.maps.zzi::class.java))
        GoogleMap(fake(IGoogleMapDelegate::class.java))
    }

    /** Play services sets the factories' delegates on a device; a later test's app (a new process there) starts without them. */
    fun release() {
        for (c in listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java))
            c.getDeclaredField("zza").apply { isAccessible = true }.set(null, null)
    }

    /** The screen on top of the nav host. */
    fun screen(main: MainActivity): Fragment =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /** The map of the screen on top is ready. */
    fun ready(main: MainActivity, seconds: Int = 3): Fragment {
        val f = screen(main)
        (f as OnMapReadyCallback).onMapReady(map)
        AppTest.pump(seconds)
        return f
    }
}
