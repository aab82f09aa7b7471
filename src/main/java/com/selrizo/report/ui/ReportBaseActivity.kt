/*
 * Runs a step-by-step report flow for one reported item, built from intent extras and a reason
 * list fetched through ReportVM. Once the reasons load, ReasonFragment is shown. The fragments
 * call back through the ReportInterface methods, which write each choice into the shared
 * mReportModel and move on to SubReasonFragment or NextActionFragment. Sending asks for
 * confirmation, then submitReport hands the model to the subclass's sendReportData. On success it
 * clears the back stack and shows FinalFragment. Subclasses supply only the analytics page name
 * and the view-model call.
 */
package com.selrizo.report.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.report.R
import com.selrizo.report.databinding.ActivityReportBinding
import com.selrizo.report.di.reportModule
import com.selrizo.report.fragments.FinalFragment
import com.selrizo.report.fragments.NextActionFragment
import com.selrizo.report.fragments.ReasonFragment
import com.selrizo.report.fragments.SubReasonFragment
import com.selrizo.report.interfaces.ReportInterface
import com.selrizo.report.models.ReasonBase
import com.selrizo.report.models.ReasonData
import com.selrizo.report.models.ReasonParent
import com.selrizo.report.models.ReportModel
import com.selrizo.report.viewmodels.ReportVM
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

@Suppress("unused")
abstract class ReportBaseActivity : BaseAppBarActivity(), ReportInterface {

    abstract fun getAnalyticsPageName(): String
    /**
     * Implementations must pass the outcome to then, because submitReport only hides the progress
     * dialog and picks the final page inside that callback.
     */
    abstract fun sendReportData(blockUser: Boolean, blockPost: Boolean, then: (isSuccess: Boolean, message: String) -> Unit)

    init {
        // Runs at construction, so reportModule is loaded before the lazily resolved vm is first
        // touched.
        loadKoinModules(listOf(reportModule))
    }

    val vm: ReportVM by viewModel()

    /**
     * Assigned by the layout getter, so appbar and anything else reading binding are valid only
     * after layout has been read.
     */
    lateinit var binding: ActivityReportBinding
    lateinit var reasonData: ReasonData
    val mReportModel = ReportModel()
    /**
     * Set in loadReasons from type_reported and reused in the confirmation dialog text and in
     * analytics as the "via" value.
     */
    var typeName = ""
    /**
     * Makes sure "misc_reason_inserted" is tracked at most once per parent-reason pick;
     * onReasonPicked resets it.
     */
    var miscReasonInserted = false

    override val layout: View get() {
        // Each read inflates a fresh binding and replaces the stored one.
        binding = ActivityReportBinding.inflate(layoutInflater)
        return binding.root
    }

    override val appbar: View get() {
        return binding.incABReport.appbarEatline
    }

    override val activityTitle: String get() {
        return "Laporkan"
    }

    override val activitySubTitle: String? get() {
        return null
    }

    override fun getReasonData(): ArrayList<ReasonParent> {
        return reasonData.reason
    }

    override fun getSubReasonData(parentPos: Int): ArrayList<ReasonBase> {
        // Returns a new list, so callers can change it without touching reasonData. A parentPos
        // outside the reason list throws.
        return ArrayList<ReasonBase>().apply {
            addAll(reasonData.reason[parentPos].subreason)
        }
    }

    override fun getReasonParentPos(): Int {
        // Finds the parent by matching ids, giving -1 when nothing matches, for example after a
        // misc child overwrote reason_selected_id. With ids ["a","b"] and "b" selected, the result
        // is 1.
        return reasonData.reason.map {
            it.id
        }.indexOf(mReportModel.reason_selected_id)
    }

    override fun getReportedType(): Int {
        return mReportModel.type_reported
    }

    override fun getReportedTypeName(): String {
        return typeName
    }

    override fun getReportModel(): ReportModel {
        return mReportModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadReasons {
            initUI()
        }
    }

    private fun initUI() {
        // On the normal path loadReasons has already set reasonData; this guards any other caller.
        if (::reasonData.isInitialized) {
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                // The first page is added without a back-stack entry, so it is the root that later
                // pages return to.
                add(R.id.fragmentContainerView, ReasonFragment::class.java, null, ReasonFragment::class.java.simpleName)
                commit()
            }
        } else {
            showMissingDataAndFinish()
        }
    }

    override fun onNextActionPicked(action: Int, selected: Boolean) {
        if (selected) {
            // Codes recorded here are read in submitReport: 1 means block user, 2 means block
            // post.
            mReportModel.nextAction.add(action)
        } else {
            mReportModel.nextAction.remove(action)
        }
    }

    override fun onPageChanged(title: String) {
        setActivityTitle(title)
    }

    fun trackPickedItem(itemId: String, status: String) {
        FirebaseHelper.sendAnalyticsEvent(this, "eatline_pick_item", mapOf(
            "picked_item_id" to itemId,
            "status" to status,
            "page" to getAnalyticsPageName()
        ))
    }

    override fun onReasonPicked(id: String, reason: String, desc: String, type: Int, position: Int) {
        miscReasonInserted = false
        mReportModel.type_selected = type
        mReportModel.reason_selected_id = id
        mReportModel.reason_selected_name = reason
        mReportModel.reason_selected_desc = desc

        val reasonParent = reasonData.reason[position]

        // Only a plain reason (no subreasons, blank description, type not 3) goes straight to
        // the block and hide offer. Type 3 always opens the sub-reason page.
        if (reasonParent.subreason.isEmpty() && reasonParent.description.isBlank() && type != 3) {
            trackPickedItem(id, "reason_clicked")
            showNextActionFragment()
        } else {
            // Used for analytics only; both non-plain kinds open the same sub-reason page.
            val status = if (type == 3) "misc_reason_clicked" else "parent_reason_clicked"
            trackPickedItem(id, status)
            showSubReasonFragment()
        }
    }

    override fun onReasonPickedFromChild(id: String, reason: String, isMisc: Boolean) {
        if (isMisc) {
            if (!miscReasonInserted) {
                // Only the first misc insert after a parent pick is tracked, but every call still
                // stores the id and name.
                miscReasonInserted = true
                trackPickedItem(id, "misc_reason_inserted")
            }
            // A misc entry replaces the parent id and name instead of filling the child fields.
            mReportModel.reason_selected_id = id
            mReportModel.reason_selected_name = reason
        } else {
            trackPickedItem(id, "reason_clicked")
            mReportModel.reason_selected_id_child = id
            mReportModel.reason_selected_name_child = reason
        }
        showNextActionFragment()
    }

    override fun onSendReport() {
        val title = "Yakin Melaporkan $typeName Ini?"
        var statusMessage = ""

        // The extra sentence about losing visibility appears only when the caller passes
        // affect_visibility as true.
        if (intent.getBooleanExtra("affect_visibility", false)) {
            statusMessage = " Anda tidak lagi dapat melihat ${typeName.lowercase()} ini setelah melaporkannya."
        }

        Widgets.showCustomDialog(this, title,
            "Pastikan informasi yang Anda berikan telah sesuai.$statusMessage", "Yakin", "Batal",
            true, object : AlertDialogInterface {
                override fun onPositiveButtonClicked() {
                    submitReport()
                }

                override fun onNegativeButtonClicked() {
                    // Do nothing
                }
            })
    }

    fun showMissingDataAndFinish() {
        Toast.makeText(this, "Data yang diperlukan tidak cukup", Toast.LENGTH_SHORT).show()
        finish()
    }

    fun loadReasons(onLoaded: () -> Unit) {
        // All three extras are required. If any is missing the activity finishes and onLoaded
        // never runs.
        if (!intent.hasExtra("reported_id") || !intent.hasExtra("reported_name")
            || !intent.hasExtra("reported_type")) {
            showMissingDataAndFinish()
            return
        }

        // The fallback 0 falls into the else branch below, giving the generic "Konten" label.
        mReportModel.type_reported = intent.getIntExtra("reported_type", 0)
        mReportModel.reportedId = intent.getStringExtra("reported_id") ?: ""
        mReportModel.reportedUsername = intent.getStringExtra("reported_name") ?: ""

        if (intent.hasExtra("reported_id_parent")) {
            mReportModel.reportedIdParent = intent.getStringExtra("reported_id_parent") ?: ""
        }

        typeName = when {
            mReportModel.type_reported == 3 ->
                "Menu"
            mReportModel.type_reported == 2 ->
                "Komentar"
            else ->
                "Konten"
        }

        // onLoaded runs only when data arrives. On failure the message is shown and the activity
        // stays open with no fragment added.
        vm.getReasons(this, mReportModel.type_reported, HttpHelper.getMapPrimaryCredential(this)) { data: ReasonData?, message: String ->
            if (data != null) {
                reasonData = data
                onLoaded()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun showSubReasonFragment() {
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(R.id.fragmentContainerView, SubReasonFragment::class.java, null, SubReasonFragment::class.java.simpleName)
            // Each page goes on the back stack, so Back returns to the previous step with
            // mReportModel left as it was.
            addToBackStack(SubReasonFragment::class.java.simpleName)
            commit()
        }
    }

    /** The block and hide offer (NextActionFragment), whose Next asks for the confirmation. */
    fun showNextActionFragment() {
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(R.id.fragmentContainerView, NextActionFragment::class.java, null, NextActionFragment::class.java.simpleName)
            addToBackStack(NextActionFragment::class.java.simpleName)
            commit()
        }
    }

    fun submitReport() {
        Widgets.showProgressDialog(this, "Memproses...", false)

        // Both lookups use the codes stored by onNextActionPicked, and each flag is true when its
        // code is present.
        val blockUser = mReportModel.nextAction.contains(1)
        val blockPost = mReportModel.nextAction.contains(2)

        sendReportData(blockUser, blockPost) { isSuccess, message ->
            val isMenu = mReportModel.type_reported == 3

            FirebaseHelper.sendAnalyticsEvent(this, "eatline_send_report", hashMapOf(
                (if (isMenu) "menu_id" else "post_id") to mReportModel.reportedId,
                "reason" to mReportModel.reason_selected_name,
                "status" to (if (isSuccess) "successful" else "failed"),
                "via" to typeName.lowercase(),
                "page" to getAnalyticsPageName()
            ).apply {
                // Only comments (type 2) also send the parent id.
                if (mReportModel.type_reported == 2) {
                    set("parent_id", mReportModel.reportedIdParent)
                }
            })

            Widgets.hideProgressDialog()

            if (isSuccess) {
                setResult(RESULT_OK)

                // Pops every back-stack entry so the replace below swaps out the root
                // ReasonFragment and leaves no earlier step reachable.
                while (supportFragmentManager.backStackEntryCount > 0) {
                    onBackPressed()
                }

                supportFragmentManager.beginTransaction().apply {
                    setReorderingAllowed(true)
                    // FinalFragment is not put on the back stack.
                    replace(R.id.fragmentContainerView, FinalFragment::class.java, null, FinalFragment::class.java.simpleName)
                    commit()
                }
            } else {
                // On failure the user stays on the current page and can send again.
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
