package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrizo.eatline.databinding.FragmentContentEndBinding

/**
 * The listener is a constructor argument, so a fragment built by the framework gets null, and the
 * reload button then uses a parent fragment or activity that implements the interface.
 */
class EatlineEndFragment(val mEndEatlineInterface: EndEatlineInterface? = null) :
    EatlinePlaceholderFragment() {

    lateinit var binding: FragmentContentEndBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentContentEndBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Uses binding, so this must run after onCreateView has inflated it.
     */
    override fun initUI(text: String) {
        binding.tvLoading.setText(text)
        binding.btnReloadVideos.setOnClickListener {
            onReloadClicked(it)
        }
    }

    /**
     * 1 = ended
     */
    override fun getPlaceholderType(): Int {
        return 1
    }

    private fun onReloadClicked(view: View) {
        (mEndEatlineInterface ?: parentFragment as? EndEatlineInterface
            ?: activity as? EndEatlineInterface)?.onRefreshClicked()
    }

    interface EndEatlineInterface {
        fun onRefreshClicked()
    }
}
