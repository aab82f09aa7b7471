/*
 * Tracks connectivity as LiveData. Between onActive and onInactive it registers a default-network
 * callback and republishes a CustomeConnection, built by current(), on every network gain, loss or
 * capability change. The other methods answer one-off questions by reading system state on demand:
 * whether the default network is connected or fast, and the device's IP or hardware address.
 */
package com.selrizo.lorneto.core.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import com.selrizo.lorneto.core.data.local.entity.CustomeConnection
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The device's connection state, observable while any observer is active. type is 1 for Wi-Fi, 2
 * for cellular, 3 for another transport and 0 when offline.
 */
class NetworkHelper(private val context: Context) : LiveData<CustomeConnection>() {

    private val connectivity: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // postValue is used because these callbacks may arrive off the main thread, where setting
        // value directly is not allowed.
        override fun onAvailable(network: Network) = postValue(current())
        override fun onLost(network: Network) = postValue(current())
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = postValue(current())
    }

    private fun current(): CustomeConnection {
        // No active network, or no capabilities for it, yields type 0 and disconnected.
        val caps = connectivity.activeNetwork?.let { connectivity.getNetworkCapabilities(it) }
            ?: return CustomeConnection(0, false)
        val type = when {
            // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular transports
            // counts as 1.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 3
        }
        // Connected only means the network claims internet capability. For example, a Wi-Fi
        // network without it gives type 1 but false.
        return CustomeConnection(type, caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }

    override fun onActive() {
        // Set synchronously, so a new observer gets the current state before the first callback
        // arrives.
        value = current()
        connectivity.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivity.unregisterNetworkCallback(callback)
    }

    fun isNetworkConnected(): Boolean = current().isConnected

    /**
     * The JvmName keeps this property's Java getter from clashing with the isNetworkConnected()
     * function above.
     */
    @get:JvmName("isNetworkConnectedNow")
    val isNetworkConnected: Boolean get() = isNetworkConnected()

    /**
     * Connected through Wi-Fi, Ethernet, or a cellular link of at least 3G speed.
     */
    fun isConnectedFast(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return false
        // Wi-Fi or Ethernet is fast regardless of bandwidth; for any other transport only
        // downstream bandwidth decides, so 999 kbps is slow and 1000 is fast.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            caps.linkDownstreamBandwidthKbps >= MIN_FAST_KBPS
    }

    /**
     * First non-loopback address of the device, IPv4 or IPv6; "" when there is none.
     */
    fun getIPAddress(useIPv4: Boolean): String {
        // Interfaces are scanned in the order the system lists them, and the first matching
        // address wins.
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().forEach { network ->
            network.inetAddresses.toList().filter { !it.isLoopbackAddress }.forEach { address ->
                val isIPv4 = address is Inet4Address
                if (useIPv4 && isIPv4) return address.hostAddress.orEmpty()
                // IPv6 addresses drop their scope suffix and are upper-cased, so fe80::1%wlan0
                // becomes FE80::1.
                if (!useIPv4 && !isIPv4) return address.hostAddress.orEmpty().substringBefore('%').uppercase()
            }
        }
        return ""
    }

    /**
     * Hardware address of the named interface (the first one with an address when null), as
     * "AA:BB:..."; "" when unknown.
     */
    fun getMACAddress(interfaceName: String?): String {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().forEach { network ->
            if (interfaceName != null && !network.name.equals(interfaceName, true)) return@forEach
            val mac = network.hardwareAddress ?: return@forEach
            // Each byte becomes two upper-case hex digits, so a byte of 10 prints as 0A.
            return mac.joinToString(":") { "%02X".format(it) }
        }
        return ""
    }

    private companion object {
        const val MIN_FAST_KBPS = 1000
    }
}
