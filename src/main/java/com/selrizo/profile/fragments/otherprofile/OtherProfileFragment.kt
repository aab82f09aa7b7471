/*
 * Fills the inherited user and showOrderButton fields from navigation arguments. It prefers a
 * passed Friend object and otherwise parses the URI-decoded userJson string into a Friend with
 * Gson.
 */
package com.selrizo.profile.fragments.otherprofile

import android.net.Uri
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.friend.models.Friend
import com.google.gson.Gson
import timber.log.Timber

class OtherProfileFragment : OtherProfileBaseFragment(), BaseItemInterface {
    //region Init

    private val args: OtherProfileFragmentArgs by navArgs()

    override val analyticsPage: String
        get() = "profile_another_user"

    override fun getDataSource() {
        if (args.user != null)
            user = args.user ?: Friend()
        else {
            val data = args.userJson
            Timber.e("Data $data")
            val friendd: Friend = Gson().fromJson(
                Uri.decode(data),
                Friend::class.java
            )
            user = friendd
        }

        // A missing showOrderButton argument reads as false, so the order button setting is off
        // unless the caller asks for it.
        showOrderButton = args.showOrderButton
    }

    //endregion
}
