/*
 * Abstract base for profile screens: subclasses supply the layout, UI setup, profile fetching and
 * applying, and the analytics page name. Each social helper builds a view intent pinned to one
 * app's package and hands it to openSocialApp, which logs an analytics event once a start
 * succeeds. The shown user is saved as JSON in the instance state and read back in onViewCreated,
 * which then calls initUI and getDataProfile in that order.
 */
package com.selrizo.profile.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.kickToAuthActivity
import com.selrizo.lorneto.core.utils.toJson
import com.google.gson.Gson

abstract class BaseProfileFragment : BaseFragment() {
    /**
     * Read it only after isUserInitialized returns true; as a lateinit property, reading it before
     * assignment throws, and this class assigns it only when restoring state.
     */
    lateinit var user: Friend
    /**
     * Passed to getDataProfile at view creation; after a save it is restored as true, because
     * onSaveInstanceState stores is_new_created as false and the restore negates it.
     */
    var initFetchProfile = true

    fun goToIg(username: String) {
        val uri = Uri.parse("https://www.instagram.com/$username/")
        val likeIng = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.instagram.android")
        }

        openSocialApp(likeIng, uri = uri, sosmed = "instagram")
    }

    fun goToTiktok(username: String) {
        val cleanUsername = if (username.startsWith("@")) username.substring(1) else username
        val uri = Uri.parse("https://www.tiktok.com/@$cleanUsername/")
        val likeTiktok = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.ss.android.ugc.trill")
        }

        openSocialApp(
            intent = likeTiktok,
            uri = uri,
            sosmed = "tiktok"
        )
    }

    fun goToTwt(username: String) {
        val uri = Uri.parse("https://www.twitter.com/$username/")
        val likeTwitter = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.twitter.android")
        }

        openSocialApp(
            intent = likeTwitter,
            uri = uri,
            sosmed = "twitter"
        )
    }

    fun goToYt(channelCode: String) {
        // The argument is parsed as a whole link, not a username, so callers must pass a complete
        // URI.
        val uri = Uri.parse(channelCode)
        val likeYoutube = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.google.android.youtube")
        }

        openSocialApp(
            intent = likeYoutube,
            uri = uri,
            sosmed = "youtube"
        )
    }


    // Tries the dedicated app first, then any app that can open the link
    fun openSocialApp(intent: Intent, uri: Uri, sosmed: String){
        try {
            // Throws ActivityNotFoundException when the pinned app is not installed, so the event
            // below is logged only after a successful start.
            startActivity(intent)
            logSocialEvent(sosmed = sosmed,)
        } catch (ignore: ActivityNotFoundException) {
            try {
                // Same link with no package set, so a browser or any other viewer can take it; any
                // failure here ends in the toast.
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                logSocialEvent(sosmed = sosmed )
            } catch (_: Exception) {
                showNoAppToast()
            }
        }
    }

    fun showNoAppToast() {
        // requireContext throws once the fragment is detached, and the catch keeps that from
        // crashing.
        try {
            Toast.makeText(
                requireContext(),
                "Tidak ada aplikasi yang mendukung fitur ini di perangkatmu",
                Toast.LENGTH_SHORT
            ).show()
        } catch (_: Exception) {

        }
    }

    /**
     * Opens the sign-in screen; the current activity is finished.
     */
    fun goToLogin() {
        activity?.let { kickToAuthActivity(it) }
    }

    fun logSocialEvent(sosmed: String) {
        // Skips the event when no user is set, since the creator fields come from user; a null
        // context skips it as well.
        if (isUserInitialized()) {
            context?.let {
                FirebaseHelper.sendAnalyticsEvent(
                    it,
                    "eatline_show_social_media",
                    mapOf(
                        "menu_id" to sosmed,
                        "page" to analyticsPage,
                        "creator_id" to user.serverId,
                        "creator_type" to user.accountType.toString(),
                    )
                )
            }
        }

    }

    abstract fun getDataProfile(init: Boolean = true)

    abstract fun applyDataProfile(init: Boolean = true)

    abstract val analyticsPage: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = getLayout(inflater, container)


    abstract fun getLayout(inflater: LayoutInflater, container: ViewGroup?) : View

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks a restored view as not newly created; onViewCreated reads this back.
        outState.putBoolean("is_new_created",false)
        if (isUserInitialized()){
            // Serialized with toJson here and parsed back with Gson in onViewCreated.
            outState.putString("user", user.toJson())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { StatusBar.changeToLightStatusBar(it) }

        // State is restored before initUI and getDataProfile so both see the saved user and fetch
        // flag.
        savedInstanceState?.let { state ->
            if (state.containsKey("is_new_created")) {
                initFetchProfile = !state.getBoolean("is_new_created",true)
            }
            if (state.containsKey("user")) {
                // Falls back to a default Friend when the isNotNull check on the stored string
                // fails.
                user = if (state.getString("user").isNotNull()) Gson().fromJson(state.getString("user",""), Friend::class.java) else Friend()
            }
        }

        // Reload the profile after it was edited elsewhere, then reset the flag
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("editProfile")?.observe(viewLifecycleOwner) {
            if (it) {
                getDataProfile(true)
                // LiveData replays its last value to new observers, so leaving the flag true would
                // refetch every time the view is recreated.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("editProfile", false)
            }
        }

        initUI()

        // Runs last, after the observer and UI are set up.
        getDataProfile(initFetchProfile)
    }

    abstract fun initUI()

    /**
     * Checks the lateinit backing field without reading it, so this check itself does not throw.
     */
    fun isUserInitialized() = ::user.isInitialized
}
