/*
 * Displays one text view whose content tracks the text LiveData of a fragment-scoped
 * StoryViewModel. onCreateView inflates the binding and starts observing, and onDestroyView drops
 * the binding, so binding may only be read between those two calls.
 */
package com.selrizo.lorneto.ui.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selrizo.lorneto.databinding.FragmentStoryBinding

class StoryFragment : Fragment() {

    private var _binding: FragmentStoryBinding? = null
    lateinit var storyViewModel: StoryViewModel

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        storyViewModel =
            ViewModelProvider(this).get(StoryViewModel::class.java)

        _binding = FragmentStoryBinding.inflate(inflater, container, false)
        val root = binding.root

        val textView: TextView = binding.textNotifications
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // lambda never writes to a released view.
        storyViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
