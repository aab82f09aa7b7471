/*
 * Shows a screen where the user records a video review for a restaurant order. When the view is
 * created, it fills its order, merchant, rating and feedback state from one of two sources:
 * navigation arguments that carry JSON strings, or a plain argument bundle. Only after that does
 * it wire up the views. The record button turns the restaurant's products into a menu list and
 * starts the camera activity under request code 10010. A successful result for that code navigates
 * to history with argument 1, as the cancel button also does.
 */
package com.selrizo.lorneto.ui.review.reviewvideo

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.CustomeObjResto
import com.selrizo.lorneto.core.data.response.lorneto.DataRateMerchantItem
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toFloat
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.databinding.FragmentReviewVideoBinding
import com.google.gson.Gson

class ReviewVideoFragment :
    BaseFragment() {
    lateinit var binding: FragmentReviewVideoBinding
    /**
     * Holds feedback ids, either parsed from JSON or read from the bundle key "list_id". It stays
     * empty if parsing fails.
     */
    private var feedbackIds: List<Int> = ArrayList()
    /**
     * Supplies the restaurant name shown on screen and the products that buildMenuList turns into
     * menu entries.
     */
    private var restoData = CustomeObjResto()
    /**
     * Supplies the merchant fields, order id and review id that are passed to the camera activity.
     */
    private var rateMerchant = DataRateMerchantItem()
    private var rating = 0f
    private var orderId = ""
    private var note = ""
    /**
     * Resolved lazily from the fragment's arguments the first time loadArguments reads it.
     */
    private val args: ReviewVideoFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        // Passes false for attachToParent because the fragment manager adds the returned root view
        // itself.
        binding = FragmentReviewVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because loadArguments ends by calling setupViews, which uses
        // the binding.
        loadArguments()
    }

    private fun loadArguments() {
        val bundle = this.arguments
        // The navigation-argument path is taken only when orderId is non-empty. For example, an
        // empty orderId with a non-null bundle reads the raw bundle keys instead.
        if (args.isNotNull() && args.orderId.isNotEmpty()) {
            feedbackIds = try {
                // JSON such as "[3,7]" becomes the list [3, 7]. Malformed JSON falls through to an
                // empty list.
                val array = Gson().fromJson(args.listFeedback, Array<Int>::class.java)
                array.toList()
            } catch (e: Exception) {
                ArrayList()
            }

            try {
                restoData = Gson().fromJson(args.listResto, CustomeObjResto::class.java)
            } catch (e: Exception) {
                // keep the current resto data when parsing fails
                CustomeObjResto()
            }

            rateMerchant = try {
                // If fromJson returns null, for example for the input "null", the !! throws inside
                // the try, so the default item is used.
                Gson().fromJson(args.itemRestoString, DataRateMerchantItem::class.java)!!
            } catch (e: Exception) {
                DataRateMerchantItem()
            }
            rating = args.rating.toFloat(0f)
            orderId = args.orderId.toString("")
            note = args.note.toString("")
        } else if (bundle != null) {
            // This path needs "list_id", "data_merchant" and "data_rating" to be present, because
            // each read is followed by !!.
            feedbackIds = bundle.getIntegerArrayList("list_id")!!
            restoData = bundle.getParcelable("data_merchant")!!
            rateMerchant = bundle.getParcelable("data_rating")!!
            // A missing rating falls back to 0f, and a missing order_id or note falls back to "".
            rating = bundle.getFloat("rating", 0f)
            orderId = bundle.getString("order_id", "")
            note = bundle.getString("note", "")
        }
        // Runs on every path, including when neither branch applies, in which case the fields keep
        // their initial defaults.
        setupViews()
    }

    private fun setupViews() {
        // If baseActivity is null, no text or click listeners are set.
        baseActivity?.let { act ->
            act.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
            binding.apply {
                // Inserts the restaurant name into a string resource and renders the result as
                // HTML.
                tvNameRestoVideo.text = setCustomeTextHTML((act.resources.getString(
                    R.string.text_resto_favorite,
                    restoData.namaResto
                )))
                mbCancelReview.setOnClickListener {
                    findNavController().navigate(
                        ReviewVideoFragmentDirections.actionReviewVideoFragmentToNavigationHistory(
                            1
                        )
                    )
                }
                mbVideoReview.setOnClickListener {
                    // The menu callback runs synchronously, so the camera starts at once. A photo
                    // that is empty, null or the literal text "null" is sent as "".
                    buildMenuList { menuList ->
                        startActivityForResult(
                            CameraActivity.createIntent(
                                act,
                                MerchantModel.createReviewData(
                                    rateMerchant.id_user_merchant,
                                    rateMerchant.id_merchant,
                                    rateMerchant.nama_merchant,
                                    rateMerchant.username,
                                    if (rateMerchant.photo.isNullOrEmpty() || rateMerchant.photo == "null") "" else rateMerchant.photo,
                                    rateMerchant.latitude,
                                    rateMerchant.longitude,
                                    rateMerchant.alamat_merchant
                                ),
                                menuList,
                                rateMerchant.order_id.toInt(),
                                rateMerchant.id_ulasan
                            ),
                            10010
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps each product to a RelatedMenu, turning its numeric id into a string. No products gives
     * an empty list.
     */
    private fun buildMenuList(callback: (ArrayList<RelatedMenu>) -> Unit) {
        // Initialize an ArrayList to store the result menu list
        val resultMenuList = ArrayList<RelatedMenu>()

        // Iterate over the listIdProduk of the restoData
        restoData.listIdProduk.forEach {
            // Build a RelatedMenu object for each CustomeIdProduk in the listIdProduk
            val menu = RelatedMenu.createReviewData(
                it.idProduk.toString(),
                it.namaProduk,
                it.fotoProduk
            )

            // Add the created menu object to the result list
            resultMenuList.add(menu)
        }

        // Call the provided callback function with the result list
        callback(resultMenuList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only code 10010 is handled here, and any result for it other than RESULT_OK leaves the
        // user on this screen.
        when (requestCode) {
            // camera review request
            10010 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        findNavController().navigate(
                            ReviewVideoFragmentDirections.actionReviewVideoFragmentToNavigationHistory(
                                1
                            )
                        )
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments set.
         */
        fun newInstance() = ReviewVideoFragment().apply {}
    }
}
