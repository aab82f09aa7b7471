package com.selrizo.eatline.posting.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selrizo.eatline.databinding.FragmentContentBlockedBinding
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.core.utils.Device

class EatlineBlockedFragment : Fragment {

    lateinit var binding: FragmentContentBlockedBinding

    lateinit var posting: EatlinePosting
    var eatlineListener: EatlineInterface? = null

    /**
     * The framework recreates fragments through this no-argument constructor; onAttach then takes
     * posting back from the arguments and the listener from the list that hands it out.
     */
    constructor() : super()
    constructor(posting: EatlinePosting, eatlineListener: EatlineInterface?) : this() {
        this.posting = posting
        this.eatlineListener = eatlineListener
        arguments = Bundle().apply { putParcelable("KEY_STORY_DATA", posting) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        posting = requireArguments().getParcelable("KEY_STORY_DATA")!!
        // The adapters hand out the list fragment when it is an EatlineInterface, else the host
        // activity's.
        eatlineListener = eatlineListener ?: parentFragment as? EatlineInterface ?: context as? EatlineInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentContentBlockedBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.incDoneRep.tvTitle.setTextColor(Color.WHITE)
        binding.incDoneRep.tvSubTitle.setTextColor(Color.WHITE)
        // Both subtitles say the same thing: the informal wording is used when Device.isLorneto() is
        // true, the formal wording otherwise.
        if (Device.isLorneto()) {
            binding.incDoneRep.tvSubTitle.text =
                "Untuk meningkatkan pengalaman kamu, video ini telah disembunyikan. Kami akan menampilkan lebih sedikit video yang seperti ini bagi kamu."
        } else {
            binding.incDoneRep.tvSubTitle.text =
                "Untuk meningkatkan pengalaman Anda, video ini telah disembunyikan. Kami akan menampilkan lebih sedikit video yang seperti ini untuk Anda."
        }

        binding.btnShowBlocked.setOnClickListener {
            onForceShowClicked(it)
        }
    }

    private fun onForceShowClicked(view: View) {
        val context = binding.root.context
        // The event is logged on every click, even when no listener is set to act on it.
        FirebaseHelper.sendAnalyticsEvent(
            context,
            "eatline_force_show_censored_content",
            mapOf("status" to "video_showed")
        )
        // With no listener the click is only logged and the hidden content stays hidden.
        eatlineListener?.onForceShow(posting)
    }
}
