/*
 * Lets the user build a list of up to three products, each a name and a price, and sends it back
 * to the calling screen. onCreate reads the "type" CategoryType and any "items" extra, attaches an
 * initially empty RelatedMenuAdapter, and adds one row per incoming item, or one blank row if
 * there are none. The add button appends rows and is hidden once three exist, and onRemove shows
 * it again. onSaveClick validates the rows and returns them under "items" with RESULT_OK. The
 * needFocus flag is set by addRelatedMenuField and exposed through isNeedFocus and
 * removeNeedFocus.
 */
package com.selrizo.content_creator.prepare.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ActivityRecommendationFoodBinding
import com.selrizo.content_creator.models.CategoryType
import com.selrizo.content_creator.prepare.adapters.RelatedMenuAdapter
import com.selrizo.content_creator.prepare.interfaces.RelatedMenuInterface
import com.selrizo.content_creator.prepare.viewholders.RMenuCustomVH
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_resto.models.RelatedMenu

class RecommendationFoodActivity : BaseAppBarActivity(), RelatedMenuInterface,
    RMenuCustomVH.CustomMenuInterface {
    companion object {
        const val REQ_CODE = 10020
    }

    lateinit var binding: ActivityRecommendationFoodBinding
    lateinit var relatedAdapter: RelatedMenuAdapter
    private var categoryType = CategoryType()
    /**
     * The getter inflates a new binding and assigns it on every read, so it must be read before
     * appbar or anything else that uses the lateinit binding.
     */
    override val layout: Any get() {
        binding = ActivityRecommendationFoodBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override val appbar: View get() {
        return binding.includeAppbarPrepost.appbarEatline
    }

    override val activityTitle: String get() {
        return "Tambah Produk"
    }


    override val activitySubTitle: String? get() {
        return null
    }

    fun getAnalyticsPageName(): String {
       return pageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and newer use the typed overload. A missing extra falls back to a default
        // CategoryType, so categoryType is never null.
        categoryType =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("type", CategoryType::class.java)
            } else {
                intent.getParcelableExtra("type")
            } ?: CategoryType()
        applyAddProductTitle()
        // The adapter starts with an empty list, and every row is then added through
        // addRelatedMenuField so the add-button and scroll rules apply to it.
        relatedAdapter = RelatedMenuAdapter(
            this,
            arrayListOf(),
            RelatedMenuAdapter.VIEW_TYPE_PICK_CUSTOM,
            categoryType,
            this,
            false,
            this
        )
        binding.rvRelatedMenu.adapter = relatedAdapter
        if (intent.hasExtra("items")) {
            val items: ArrayList<RelatedMenu> =
                (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra("items", RelatedMenu::class.java)
                } else {
                    intent.getParcelableArrayListExtra("items")
                }) ?: arrayListOf()
            // Incoming items become rows without scrolling or focus. An empty or absent list gives
            // one blank row with scroll and focus. More than three incoming items are all added,
            // and the button hides at the third.
            if (items.size > 0) {
                items.forEach { f ->
                    addRelatedMenuField(false, f.name, f.currentPrice, false)
                }
            } else addRelatedMenuField()
        } else addRelatedMenuField()
        binding.incPickRelatedItem.btnPickRelated.setOnClickListener { v -> onAddRelatedClick(v) }
        binding.btnSave.setOnClickListener { v -> onSaveClick(v) }
        binding.btnCancel.setOnClickListener { v -> onCancelClick(v) }
        setAddLabelText()
    }

    override fun onClick(position: Int, item: BaseModel) {
    }

    override fun onSelect(item: ArrayList<RelatedMenu>) {
    }

    private fun scrollToBottom() {
        binding.nsvPrepare.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Add Products
     * @param needScroll scroll to bottom
     * @param name product name
     * @param price product price
     * @param needFocus focus on RecyclerView item
     */
    fun addRelatedMenuField(
        needScroll: Boolean = true,
        name: String = "",
        price: Double = -1.0,
        needFocus: Boolean = true,
    ) {
        // Kept until removeNeedFocus clears it, so isNeedFocus reports whether the newest row
        // asked for focus.
        this.needFocus = needFocus

        // The default price of -1.0 marks the price as unset. onSaveClick rejects it, so a blank
        // row cannot be saved.
        relatedAdapter.list.add(RelatedMenu().apply {
            this.name = name
            this.currentPrice = price
        })
        relatedAdapter.notifyItemInserted(relatedAdapter.list.lastIndex)

        // cek jika count 3, maka hide button tambah
        if (relatedAdapter.list.size >= 3)

            // This branch only hides the button. onRemove makes it visible again once the count
            // drops below three.
            binding.incPickRelatedItem.btnPickRelated.visibility =
                View.GONE

        if (needScroll)
            // Posting delays the scroll until the inserted row has been laid out, so the full
            // scroll reaches it.
            binding.nsvPrepare.post {
                scrollToBottom()
            }
    }

    /**
     * Save RV list to parent
     * @param v button view
     */
    private fun onSaveClick(v: View?) {
        // An empty list is accepted only when the category id is 10 or 11.
        if (relatedAdapter.list.size <= 0 && !arrayOf(10, 11).contains(categoryType.id)) {
            Widgets.showCustomDialog(
                this,
                resources.getString(R.string.minimum_count_not_reached),
                resources.getString(R.string.minimum_1_item),
                "OK"
            )
            // akan display pesan error jika item kosong / name dan/atau price nya kosong
        } else if (relatedAdapter.list.any { m -> m.name.trim().isBlank() || m.currentPrice.toInt() < 0 }) {
            // Prices are checked after truncation to Int. For example, -1.0 becomes -1 and is
            // rejected, while -0.5 becomes 0 and passes.
            Widgets.showCustomDialog(
                this,
                resources.getString(R.string.info_not_complete),
                resources.getString(R.string.need_fulfill_product_service),
                "OK"
            )

        } else {

            FirebaseHelper.sendAnalyticsEvent(this, "eatline_apply_setting", mapOf("page" to pageName))
            val resultData = Intent()
            // The whole adapter list is returned, including rows that came in through the "items"
            // extra.
            resultData.putExtra("items", relatedAdapter.list)
            setResult(RESULT_OK, resultData)
            finish()
        }
    }

    private fun onCancelClick(v: View?) {
        onBackPressed()
    }

    private fun notifyRangeChanged(position: Int, size: Int) {
        relatedAdapter.notifyItemRangeChanged(position, size)
    }

    override fun onRemove(position: Int, item: BaseModel, viewType: Int) {
        when(item) {
            is RelatedMenu ->
                when(viewType) {
                    // Only view type 3 is handled. The bounds check ignores positions that are no
                    // longer in the list.
                    3 -> {
                        val rSize = relatedAdapter.list.size
                        if(position >= 0 && position < rSize) {
                            relatedAdapter.list.removeAt(position)
                            relatedAdapter.notifyItemRemoved(position);
                            // rSize is the size before removal. When a row other than the last is
                            // removed, later rows move up one place, so they are rebound after the
                            // removal. For example, removing position 0 of 3 rebinds from 0 with
                            // count 3.
                            if (position < rSize - 1) {
                                binding.rvRelatedMenu.post {
                                    notifyRangeChanged(
                                        position,
                                        rSize
                                    )
                                }
                            }
                            // This undoes the hide done in addRelatedMenuField once a slot is free
                            // again.
                            if (relatedAdapter.list.size < 3)
                                binding.incPickRelatedItem.btnPickRelated.visibility =
                                    View.VISIBLE

                            FirebaseHelper.sendAnalyticsEvent(this, "eatline_remove_item", mapOf(
                                "page" to pageName,
                                "removed_item_id" to "related_recommend_merchant_food"
                            ))

                        }
                    }
                }
        }
    }

    fun setAddLabelText() {
        binding.incPickRelatedItem.tvBtnAddLabel.text =
            "Tambah Produk"
    }

    fun applyAddProductTitle() {
        setActivityTitle("Tambah Produk")
    }

    /**
     * Read by isNeedFocus and reset by removeNeedFocus. It starts false until a row is added with
     * needFocus true.
     */
    var needFocus = false
    override fun isNeedFocus(): Boolean {
        return needFocus
    }

    override fun removeNeedFocus() {
        needFocus = false
    }


    private val pageName = "insert_recommendation_food"
    fun onAddRelatedClick(v: View) {
        // The size check still holds the three-row limit even though the button is already hidden
        // at three, and it stops the analytics event firing without a row being added.
        if (relatedAdapter.list.size < 3) {
            FirebaseHelper.sendAnalyticsEvent(this, "eatline_add_item", mapOf(
                "page" to pageName,
                "added_item_id" to "related_recommend_merchant_food"
            ))
            addRelatedMenuField()
        }
    }
}
