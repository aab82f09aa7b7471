/*
 * Renders mission cards, each with a title, a description, an image and one action button. The
 * button's text, height, colors and click behaviour come from two flags on SettingMission:
 * complete and isVisible. Completed missions get a taller, borderless button with completion
 * wording. Pending missions get a shorter, outlined button with call-to-action wording. When
 * isVisible is false, the text is greyed, the image is turned grayscale and the button is
 * disabled. The missions come from the constructor list, which this adapter never changes, and any
 * click that is wired forwards the mission through Callback.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.profile.R
import com.selrizo.profile.databinding.ItemMissionBinding
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.SettingMission
import com.selrizo.lorneto.core.utils.Imagery

class SettingMissionAdapter(
    val context: Context,
    val data: MutableList<SettingMission>,
    val callback: Callback
) : RecyclerView.Adapter<SettingMissionAdapter.ViewHolder>() {

    companion object{
        /**
         * Compared with the mission id to choose between claim wording and completion wording.
         */
        const val idClaim = 1
        const val idPhone = 2
        const val idProfile = 3
    }

    interface Callback {
        fun onClickListener(view: View, menu: SettingMission)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(data = data[position], callback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMissionBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemMissionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(data: SettingMission, callback: Callback) {
            with(binding) {
                title.text  = data.title
                subtitle.text = data.deskripsi

                with(UIExtensions) {
                    image1.load(context, data.image_url)
                }

                // Set here from isVisible, then set again inside each of the four branches below.
                button.isEnabled = data.isVisible

                // A mission whose id equals idClaim gets the claim texts; every other id gets the
                // completion texts.
                val textAfterClaim = "Sudah diklaim"
                val textAfterComplete = "Misi Selesai"
                val textBeforeClaim = "Klaim Sekarang"
                val textBeforeComplete = "Lengkapi"


                if(data.complete) {
                    // Completed and available: normal text colors and an enabled, flat button.
                    if (data.isVisible) {

                        title.setTextColor(ContextCompat.getColorStateList(context, R.color.b_100))
                        subtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))

                        button.apply {
                            isEnabled = true

                            // Completed buttons use the _31sdp height, while pending buttons use
                            // _25sdp.
                            val height = resources.getDimensionPixelSize(R.dimen._31sdp)
                            this.setHeight(height)

                            this.text = if(data.id == idClaim) textAfterClaim else textAfterComplete

                            // The ripple and the background both use b_0 and the stroke is
                            // removed, so the button shows no outline or press tint.
                            rippleColor = ContextCompat.getColorStateList(context, R.color.b_0)
                            strokeWidth = 0
                            strokeColor = null

                            setTextColor(
                                ContextCompat.getColorStateList(context, R.color.text_button_transparent_state_list)
                            )
                            setBackgroundColor(ContextCompat.getColor(context, R.color.b_0))
                            // Clears any listener a recycled holder may still carry from a pending
                            // mission, so tapping this enabled button does nothing.
                            setOnClickListener(null)
                        }
                    } else {
                        // Completed but unavailable: text, button and image are all greyed out.
                        title.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
                        subtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))

                        button.apply {
                            // With the button disabled, taps do not reach any listener it may
                            // still carry.
                            isEnabled = false

                            val height = resources.getDimensionPixelSize(R.dimen._31sdp)
                            this.setHeight(height)

                            this.text = if(data.id == idClaim) textAfterClaim else textAfterComplete

                            rippleColor = ContextCompat.getColorStateList(context, R.color.b_0)
                            strokeWidth = 0
                            strokeColor = null

                            setTextColor(
                                ContextCompat.getColorStateList(context, R.color.b_50)
                            )
                            setBackgroundColor(ContextCompat.getColor(context, R.color.b_0))
                        }

                        // Converts the loaded image to grayscale through the Imagery extension.
                        with(Imagery) { image1.setGrayscale() }
                    }
                }
                else{
                    // Pending and available: normal text and an outlined, enabled button that
                    // reports taps.
                    if (data.isVisible) {

                        title.setTextColor(ContextCompat.getColorStateList(context, R.color.b_100))
                        subtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.b_75))

                        button.apply {
                            isEnabled = true

                            val height = resources.getDimensionPixelSize(R.dimen._25sdp)
                            this.setHeight(height)

                            this.text = if(data.id == idClaim) textBeforeClaim else textBeforeComplete
                            // Draws a 1sdp outline, with its color taken from a state list so it
                            // follows the button's state.
                            strokeWidth = resources.getDimensionPixelSize(R.dimen._1sdp)

                            strokeColor = ContextCompat.getColorStateList(context, R.color.bg_button_border_state_list)
                            setTextColor(ContextCompat.getColorStateList(context, R.color.text_button_state_list))
                            setBackgroundColor(ContextCompat.getColor(context, R.color.bg_button_state_list))
                        }

                        // Forwards the tap to the host together with the mission bound to this
                        // row.
                        fun onPrimaryClick(callback: Callback, data: SettingMission, view: View) {
                            callback.onClickListener(view, data)
                        }

                        // Reports the tapped button itself as the view, not the whole card.
                        button.setOnClickListener {
                            onPrimaryClick(callback, data, it)
                        }
                    } else {
                        // Pending but unavailable: greyed text, a d_100 fill and a disabled
                        // button.
                        title.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
                        subtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))

                        button.apply {
                            isEnabled = false

                            val height = resources.getDimensionPixelSize(R.dimen._25sdp)
                            this.setHeight(height)

                            this.text = if(data.id == idClaim) textBeforeClaim else textBeforeComplete
                            strokeWidth = resources.getDimensionPixelSize(R.dimen._1sdp)

                            strokeColor = ContextCompat.getColorStateList(context, R.color.bg_button_border_state_list)
                            setTextColor(ContextCompat.getColorStateList(context, R.color.b_50))
                            setBackgroundColor(ContextCompat.getColor(context, R.color.d_100))
                        }

                        fun onSecondaryClick(callback: Callback, data: SettingMission, view: View) {
                            callback.onClickListener(view, data)
                        }

                        // The listener is attached, but while isEnabled is false the button
                        // delivers no clicks.
                        button.setOnClickListener {
                            onSecondaryClick(callback, data, it)
                        }

                        with(Imagery) { image1.setGrayscale() }
                    }
                }


            }
        }
    }
}
