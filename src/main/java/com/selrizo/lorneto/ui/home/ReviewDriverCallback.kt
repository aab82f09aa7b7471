package com.selrizo.lorneto.ui.home

import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.adapter.review.ReviewRemainDriverAdapter
import com.selrizo.lorneto.core.data.response.lorneto.DataRemainReviewDriverItem
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink

/**
 * Handles a tap on the send-review button for a driver still awaiting review by navigating to the
 * driver review screen through a deep link.
 */
class ReviewDriverCallback(private val fragment: HomeFragment) : ReviewRemainDriverAdapter.Callback {
    override fun onClickSendReview(
        pos: Int,
        rate: Float,
        entity: DataRemainReviewDriverItem
    ) {
        // The order id goes in the path and the other details go in the query. Only the name and
        // photo values go through Uri.encode, so the other fields are inserted as they stand. The
        // rate is written in Float form, for example 4.0 for four stars.
        val uri =
            "android-app://com.selrizo.lorneto/review_driver/${entity.order_id}?" +
                    "driverId=${entity.id_driver}&" +
                    "name=${Uri.encode("${entity.nama_driver}")}&" +
                    "photo=${Uri.encode("${entity.image_profil_driver}")}&" +
                    "nopol=${entity.nopol_kendaraan}&" +
                    "vehicle=${entity.jenis_kendaraan}&" +
                    "rate=$rate&" +
                    "idJenisLayanan=${entity.id_jenis_layanan}&" +
                    "noHpDriver=${entity.no_hp_driver}&"+
                    "modeOrder=${entity.mode_order}"

        val request = NavDeepLinkRequest.Builder
            .fromUri(uri.toUri())
            .build()
        // Navigation is delegated to navigateSafeByDeeplink on the fragment's NavController, using
        // a request built only from the URI, with no action or MIME type set.
        fragment.findNavController().navigateSafeByDeeplink(request)
    }

}
