/*
 * Collects Android UI helpers in one Kotlin object with no fields of its own. It covers Glide
 * image loading into ImageViews with placeholders, crops and blur, and shortcuts for view
 * visibility and animation. It also handles the status bar, the keyboard, toasts, snackbars,
 * dialogs and badges, dialer and WhatsApp intents, progress-indicator animation, relative time
 * text and simple regex checks. Most helpers are extension functions, and a block of @JvmName
 * wrappers exposes several of them as plain functions that take the view first. The functions that
 * add or remove phone prefixes first strip every non-digit. The progress helpers share a ×100
 * scale, so max and progress must be set through the matching pair. The only state is in
 * SwipeGestureListener, which keeps the Y of the last touch-down.
 */
package com.selrizo.lorneto.core.data.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.TransactionTooLargeException
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.math.abs
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

object UIExtensions {
    /**
     * Loads url through Glide with placeholder and error drawables given as resource ids and a
     * 30,000 ms timeout; the two branches differ only in the circleCrop() step.
     * DiskCacheStrategy.RESOURCE keeps only the decoded, transformed result on disk, not the
     * original download.
     */
    fun ImageView.load(
        context: Context,
        url: String,
        drawPlaceholder: Int = R.drawable.ic_placeholder_img_rect,
        drawError: Int = R.drawable.ic_placeholder_img_rect,
        circleCrop: Boolean = false
    ) {
        // CustomViewTarget is tied to this view, so a later call on the same view cancels an
        // earlier load. The image keeps its own size, as it did with CustomTarget.
        if (circleCrop) Glide.with(context).load(url).placeholder(drawPlaceholder)
            .error(drawError).timeout(30_000)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop().override(Target.SIZE_ORIGINAL).into(object : CustomViewTarget<ImageView, Drawable>(this@load) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@load.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@load.setImageDrawable(errorDrawable)
                }

                // Runs when Glide clears the request, for example when the view starts a new load;
                // the view then shows the placeholder instead of keeping a drawable that Glide may
                // reuse.
                override fun onResourceCleared(placeholder: Drawable?) {
                    this@load.setImageDrawable(placeholder)
                }
            })
        else Glide.with(context).load(url).placeholder(drawPlaceholder)
            .error(drawError).timeout(30_000)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(Target.SIZE_ORIGINAL).into(object : CustomViewTarget<ImageView, Drawable>(this@load) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@load.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@load.setImageDrawable(errorDrawable)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    this@load.setImageDrawable(placeholder)
                }
            })
    }

    /**
     * Loads url at a fixed 150 by 150 pixel size, because overrideOf(150) uses one value for width
     * and height, and shows a spinning CircularProgressDrawable until the image arrives. It passes
     * the view itself to into(), so Glide handles sizing and clearing. The spinner is styled from
     * the context argument, while the request is bound to the view's own context.
     */
    fun ImageView.loadCompress(context: Context, url: String) {
        // start() must run before the drawable is used as a placeholder, or it would sit still as
        // a static arc.
        val progressDrawable = CircularProgressDrawable(ContextThemeWrapper(context, R.style.Theme_Mvvm)).apply {
            setColorSchemeColors(R.color.p_25, R.color.p_50, R.color.p_50)
            setColorFilter(ContextCompat.getColor(context, R.color.p_50), PorterDuff.Mode.SRC_ATOP)
            centerRadius = 30f
            strokeWidth = 5f
            start()
        }
        Glide.with(this.context).load(url)
            .placeholder(progressDrawable)
            .apply(RequestOptions.overrideOf(150))
            .error(R.drawable.ic_placeholder_img_rect)
            .timeout(30_000)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(this)
    }

    /**
     * Loads url circle-cropped, with the spinner as placeholder and drawPlaceholder as the error
     * image, allowing 100,000 ms before timing out. The crop is applied through bitmapTransform,
     * so the cached RESOURCE entry already holds the circle.
     */
    fun ImageView.loadCircle(url: String, drawPlaceholder: Int = R.drawable.ic_placeholder_img_rect) {
        val progressDrawable = CircularProgressDrawable(ContextThemeWrapper(this.context, R.style.Theme_Mvvm)).apply {
            setColorSchemeColors(R.color.p_25, R.color.p_50, R.color.p_50)
            setColorFilter(ContextCompat.getColor(this@loadCircle.context, R.color.p_50), PorterDuff.Mode.SRC_ATOP)
            centerRadius = 30f
            strokeWidth = 5f
            start()
        }
        // error() set on the builder and the options passed through apply() combine into one set
        // of options for the same request.
        Glide.with(this.context).load(url)
            .error(drawPlaceholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()).placeholder(progressDrawable)
                .timeout(100_000).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@loadCircle.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@loadCircle.setImageDrawable(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    this@loadCircle.setImageDrawable(placeholder)
                }
            })
    }

    /**
     * Same flow as loadCircle, but the error image is the user placeholder. DiskCacheStrategy.ALL
     * stores both the downloaded data and the circle-cropped result, so another transform of the
     * same url can reuse the download.
     */
    fun ImageView.loadCircleUser(url: String) {
        val progressDrawable = CircularProgressDrawable(ContextThemeWrapper(this.context, R.style.Theme_Mvvm)).apply {
            setColorSchemeColors(R.color.p_25, R.color.p_50, R.color.p_50)
            setColorFilter(ContextCompat.getColor(this@loadCircleUser.context, R.color.p_50), PorterDuff.Mode.SRC_ATOP)
            centerRadius = 30f
            strokeWidth = 5f
            start()
        }
        Glide.with(this.context)
            .load(url)
            .error(R.drawable.ic_user_placeholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()).placeholder(progressDrawable)
                .timeout(100_000).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@loadCircleUser.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@loadCircleUser.setImageDrawable(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    this@loadCircleUser.setImageDrawable(placeholder)
                }
            })
    }

    //membuat gambar berbentuk bundar
    fun ImageView.loadCircleDrawable(draw: Drawable) {
        // Runs an in-memory Drawable through Glide to apply circleCrop(); no url is fetched, so
        // the spinner shows only while Glide processes the drawable.
        val progressDrawable = CircularProgressDrawable(ContextThemeWrapper(this.context, R.style.Theme_Mvvm)).apply {
            setColorSchemeColors(R.color.p_25, R.color.p_50, R.color.p_50)
            setColorFilter(ContextCompat.getColor(this@loadCircleDrawable.context, R.color.p_50), PorterDuff.Mode.SRC_ATOP)
            centerRadius = 30f
            strokeWidth = 5f
            start()
        }
        Glide.with(this.context)
            .load(draw)
            .placeholder(progressDrawable)
            .error(R.drawable.ic_placeholder_img_rect)  //Error drawable if Url or Server not working
            .timeout(30_000)  //Max Time for load Image
            .circleCrop()
            .into(this)
    }

    /**
     * Like loadCircleDrawable without the crop: the drawable passes through Glide and into(this)
     * sizing and is otherwise shown as given.
     */
    fun ImageView.loadDrawable(draw: Drawable) {
        val progressDrawable = CircularProgressDrawable(ContextThemeWrapper(this.context, R.style.Theme_Mvvm)).apply {
            setColorSchemeColors(R.color.p_25, R.color.p_50, R.color.p_50)
            setColorFilter(ContextCompat.getColor(this@loadDrawable.context, R.color.p_50), PorterDuff.Mode.SRC_ATOP)
            centerRadius = 30f
            strokeWidth = 5f
            start()
        }
        Glide.with(this.context)
            .load(draw)
            .placeholder(progressDrawable)
            .error(R.drawable.ic_placeholder_img_rect)  //Error drawable if Url or Server not working
            .timeout(30_000)  //Max Time for load Image
            .into(this)
    }

    //melakukan pembulatan kontrol pada image view
    fun ImageView.loadRounded(url: String, radius: Int) {
        // Rounds the corners of the decoded bitmap by radius pixels, so the visible rounding
        // depends on how the bitmap is scaled into the view. A call with only url and radius
        // resolves to this overload rather than the next one, because Kotlin prefers the candidate
        // that needs no default values; that is how the spinner version gets chosen.
        val progressDrawable = CircularProgressDrawable(ContextThemeWrapper(this.context, R.style.Theme_Mvvm)).apply {
            setColorSchemeColors(R.color.p_25, R.color.p_50, R.color.p_50)
            setColorFilter(ContextCompat.getColor(this@loadRounded.context, R.color.p_50), PorterDuff.Mode.SRC_ATOP)
            centerRadius = 30f
            strokeWidth = 5f
            start()
        }
        Glide.with(this.context).load(url).error(R.drawable.ic_placeholder_img_rect)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius))
                .placeholder(progressDrawable)
                .timeout(100_000).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@loadRounded.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@loadRounded.setImageDrawable(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    this@loadRounded.setImageDrawable(placeholder)
                }
            })
    }

    //melakukan pembulatan kontrol pada image view dengan konfigurasi glide
    fun ImageView.loadRounded(
        url: String,
        radius: Int,
        drawPlaceholder: Int = R.drawable.ic_placeholder_img_rect,
        drawError: Int = R.drawable.ic_placeholder_img_rect
    ) {
        // Uses resource-id placeholder and error images instead of the spinner. It is reached only
        // when drawPlaceholder or drawError is passed, since two-argument calls bind to the
        // overload above.
        Glide.with(this.context).load(url).error(drawError)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius))
                .placeholder(drawPlaceholder)
                .timeout(100_000).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@loadRounded.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@loadRounded.setImageDrawable(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    this@loadRounded.setImageDrawable(placeholder)
                }
            })
    }

    fun View.visible() {
        this.visibility = View.VISIBLE
    }

    fun View.gone() {
        this.visibility = View.GONE
    }

    fun View.invisible() {
        this.visibility = View.INVISIBLE
    }

    fun View.enable() {
        this.isEnabled = true
    }

    fun View.disable() {
        this.isEnabled = false
    }

    @JvmName("visibleOf") fun visible(view: View) = view.visible()
    @JvmName("goneOf") fun gone(view: View) = view.gone()
    @JvmName("invisibleOf") fun invisible(view: View) = view.invisible()
    @JvmName("enableOf") fun enable(view: View) = view.enable()
    @JvmName("disableOf") fun disable(view: View) = view.disable()
    @JvmName("slideUpOf") fun slideUp(view: View, duration: Int = 500) = view.slideUp(duration)
    @JvmName("slideDownOf") fun slideDown(view: View, duration: Int = 500) = view.slideDown(duration)
    @JvmName("loadOf") fun load(view: ImageView, context: Context, url: String, drawPlaceholder: Int = R.drawable.ic_placeholder_img_rect, drawError: Int = R.drawable.ic_placeholder_img_rect, circleCrop: Boolean = false) = view.load(context, url, drawPlaceholder, drawError, circleCrop)
    /**
     * Both loadRounded wrappers can share the JVM name loadRoundedOf because their parameter lists
     * differ; this three-argument one calls the spinner overload.
     */
    @JvmName("loadRoundedOf") fun loadRounded(view: ImageView, url: String, radius: Int) = view.loadRounded(url, radius)
    @JvmName("loadRoundedOf") fun loadRounded(view: ImageView, url: String, radius: Int, drawPlaceholder: Int, drawError: Int) = view.loadRounded(url, radius, drawPlaceholder, drawError)

    /**
     * Places input verbatim inside literal braces after the fixed avatar endpoint, so input "abc"
     * gives a url ending in "create-avatar.php?name={abc}".
     */
    fun normalizationUrlPhotoName(input: String): String {
        val query = "?name={" + input + "}"
        val sc = "https://static.avatars.example/avatar/create-avatar.php"
        return sc + query
    }

    fun normalizationUrlPhotoProfile(urlscimage: String, userid: String): String = urlscimage + "profile" + "/" + userid

    /**
     * Looks up a view id by its resource name at runtime; Resources.getIdentifier returns 0 when
     * the activity's package has no id of that name.
     */
    fun getIdNavigation(act: Activity, fragName: String): Int = act.resources.getIdentifier(fragName, "id", act.packageName)

    /**
     * Appends a fixed role suffix to the phone string exactly as given, so "0812" becomes
     * "0812ojekUser". Callers must pass the same phone form every time, or the keys differ.
     */
    fun normalizationPathUserChat(userphonefinal: String): String = userphonefinal + "ojekUser"

    fun normalizationPathDriverChat(ojekphonefinal: String): String = ojekphonefinal + "ojekDriver"


    /**
     * Lets content draw behind a transparent status bar: the two layout flags extend the layout
     * under the bar while keeping insets stable. FLAG_TRANSLUCENT_STATUS is cleared because the
     * window ignores statusBarColor while that flag is set.
     */
    fun setTransparantStatusBar(window: Window) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false, window)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Uses the same layout flags as setTransparantStatusBar but paints the bar with color, which
     * is a color int, not a resource id.
     */
    fun setColorStatusBar(window: Window, color: Int) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false, window)
        window.statusBarColor = color
    }

    /**
     * Assigns systemUiVisibility outright, so the layout flags set by the two methods above are
     * replaced by LIGHT_STATUS_BAR alone. Called after setTransparantStatusBar, content no longer
     * lays out under the status bar.
     */
    fun setTextColorStatusBar(window: Window) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false, window)
    }

    // menyalakan atau mematikan flag tertentu pada atribut window
    private fun setWindowFlag(bits: Int, on: Boolean, window: Window) {
        // Reads the attributes, edits the flags and writes them back; the write is what makes the
        // window apply the change. With flags 1011 in binary and bits 0010, on=true leaves 1011
        // and on=false gives 1001.
        val winParams = window.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        window.attributes = winParams
    }

    /**
     * Fades the view between alpha 0 and 1 every 2000 ms, reversing forever while count is
     * positive, and hides the view otherwise.
     */
    fun conditionBlink(view: View, count: Int) {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 2000 // duration in milliseconds
        animation.startOffset = 20 // start offset
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE

        // Starts a new blink only when the view has no animation, or its current one has not
        // started or has already ended, so repeated calls with a positive count do not restart a
        // blink already in progress.
        if (count > 0) {
            if (!view.animation.isNotNull() || !view.animation.hasStarted() || view.animation.hasEnded())
                view.startAnimation(animation)
            view.visible()
        } else {
            // The animation built in this call was never started, so clearAnimation() is what
            // stops the blink already running on the view before it becomes GONE.
            animation.cancel()
            view.clearAnimation()
            view.gone()
        }

    }

    /**
     * Shows view only for a positive number and writes a capped label to counter. Any number of 0
     * or less gives "0", 1 to 99 give "+1" to "+99", and anything above 99 also gives "+99", so
     * 150 shows "+99".
     */
    fun conditionNotBlink(view: View, counter: TextView, number: Int) {
        var data = "0"

        when {
            number < 0 -> {
                data = "0"
            }
            number < 1 -> {
                data = "0"
            }
            number in 1..99 -> {
                data = "+$number"
            }
            else -> {
                data = "+99"
            }
        }

        if (number > 0) {
            view.visible()
        } else {
            view.gone()
        }
        counter.text = data.setCustomeTextHTML()
    }

    /**
     * Uses the same visibility and cap rules as conditionNotBlink, but the counter shows a
     * sentence. With number 5 it reads "Ada +5 pesan baru" in color p_25. With 0 or less it shows
     * the fixed prompt "Kirim pesan ke driver" in b_50, set without the HTML step.
     */
    fun conditionNotBlinkText(act: Activity, view: View, counter: TextView, number: Int) {
        var data = "0"

        when {
            number < 0 -> {
                data = "0"
            }
            number < 1 -> {
                data = "0"
            }
            number in 1..99 -> {
                data = "+$number"
            }
            else -> {
                data = "+99"
            }
        }

        if (number > 0) {
            view.visible()
        } else {
            view.gone()
        }

        val notfy = "Ada $data pesan baru"
        val notfynot = "Kirim pesan ke driver"

        counter.text = if (number > 0) {
            notfy.setCustomeTextHTML()
        } else {
            notfynot
        }

        counter.setTextColor(if (number > 0) ContextCompat.getColor(act, R.color.p_25) else ContextCompat.getColor(act, R.color.b_50))
    }

    /**
     * Opens the dialer pre-filled with the normalized number; ACTION_DIAL does not place the call
     * by itself. If no installed app resolves the intent, nothing is logged and nothing opens.
     */
    fun dialPhoneNumber(phoneNumber: String, activity: Activity, apiHelper: ApiHelper ) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${normalizationPhone(phoneNumber)}")
        }

        // Only start the activity if there's an app available to handle the intent
        if (intent.resolveActivity(activity.packageManager) != null) {
            // The analytics event is sent before startActivity and carries the number as the
            // caller passed it, not its normalized form.
            val map = Device.getDeviceInfoMap(activity)
            map["picked_item_id"] = phoneNumber
            FirebaseHelper.sendLogEventMap(activity, apiHelper,"user_prepare_phone_call", map)
            activity.startActivity(intent)
        }
    }

    //memfilter hanya angka saja
    fun normalizationPhone(phone: String) = phone.replace(Regex("\\D"), "")
        .let { if (it.isNotEmpty() && it.startsWith("62")) "0${it.substring(2)}" else if (it.isNotEmpty() && it.startsWith("8")) "0$it" else it }

    /**
     * Forwards to normalizationPhone, which drops every non-digit and rewrites the number to start
     * with 0. "+62 812-3" becomes "628123" and then "08123", "8123" becomes "08123", and digits
     * starting with anything else stay as they are.
     */
    @JvmName("normalizationPhoneOf")
    fun String.normalizationPhone() = normalizationPhone(this)

    //menghapus prefix 62 atau 0 pada no telp
    fun convertSubstringPhone(numberPhone: String): String {
        // Strips non-digits, then removes either one "62" prefix or one leading "0", with "62"
        // checked first. "+62 812" and "0812" both give "812", while "0062812" loses only one zero
        // and gives "062812".
        var mPhoneNumber = numberPhone.replace(Regex("\\D"), "")
        if (mPhoneNumber.startsWith("62")) {
            mPhoneNumber = mPhoneNumber.substring(2)
        } else if (mPhoneNumber.startsWith("0")) {
            mPhoneNumber = mPhoneNumber.substring(1)
        }
        return mPhoneNumber
    }

    @JvmName("convertSubstringPhoneOf")
    fun String.convertSubstringPhone() = convertSubstringPhone(this)

    //mendapatkan format 62 pada prefix no telp
    fun normalizationPhonePrefix62(phone: String): String {
        // Returns the original string, not the digits, unless the digits start with 0 or 8.
        // "0812-3" gives "628123" and "8123" gives "628123", but "+62 812" comes back unchanged
        // with its plus sign and space.
        var mPhone: String = phone
        val mPhoneDigit: String = phone.replace(Regex("\\D"), "")
        if (mPhoneDigit.startsWith("0")) {
            val identifier = mPhoneDigit.substring(1)
            mPhone = "62$identifier"
        } else if (mPhoneDigit.startsWith("8")) {
            mPhone = "62$mPhoneDigit"
        }
        return mPhone
    }

    fun normalizationPhonePrefixPlus62(phone: String): String {
        var mPhone: String = phone
        val mPhoneDigit: String = phone.replace(Regex("\\D"), "")
        // Like normalizationPhonePrefix62 but with a leading "+". Any other input keeps only its
        // digits with "+" in front, so "6281" becomes "+6281".
        if (mPhoneDigit.startsWith("0")) {
            // The leading 0 is replaced, not kept, so "0812" becomes "+62812".
            val identifier = mPhoneDigit.substring(1)
            mPhone = "+62$identifier"
        } else if (mPhoneDigit.startsWith("8")) {
            mPhone = "+62$mPhoneDigit"
        } else {
            mPhone = "+$mPhoneDigit"
        }
        return mPhone
    }

    //mendapatkan format 62 pada prefix no telp, tapi tanpa + pada awal 62
    fun normalizationPhonePrefix62withoutPlus(phone: String): String {
        // Applies the same rules as normalizationPhonePrefix62, including returning the input
        // untouched when its digits start with neither 0 nor 8.
        var mPhone: String = phone
        val mPhoneDigit: String = phone.replace(Regex("\\D"), "")
        if (mPhoneDigit.startsWith("0")) {
            val identifier = mPhoneDigit.substring(1)
            mPhone = "62$identifier"
        } else if (mPhoneDigit.startsWith("8")) {
            mPhone = "62$mPhoneDigit"
        }
        return mPhone
    }

    //mendapatkan format no telefone
    fun formatMaskedTextPhone(phone: String): String {
        // Splits the raw characters into three space-separated groups: the first 6, the middle,
        // and the last 4, so "123456789012" becomes "123456 78 9012". The input needs at least 10
        // characters; with fewer, a substring call throws StringIndexOutOfBoundsException.
        val length = phone.length
        val marker = 4
        val middle = length - marker
        val maskstart = phone.substring(0, 6).length
        return "${phone.substring(0, maskstart)} ${phone.substring(maskstart, middle)} ${phone.substring(length - (length - middle))}"
    }

    /**
     * Reports whether com.whatsapp is known to the package manager; getPackageInfo throws
     * NameNotFoundException when it is not.
     */
    private fun Activity.isWhatappInstalled(): Boolean {
        val pm: PackageManager = packageManager
        return try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Opens a WhatsApp chat with message pre-filled through an api.whatsapp.com link. If neither
     * package is installed, it shows a toast and returns before logging. When both are present,
     * the second setPackage wins, so the business app handles the link. Only message is
     * URL-encoded; noHp goes into the link as given.
     */
    fun sendingMsgWA(activity: Activity, noHp: String, message: String, apiHelper: ApiHelper) {
        if (!isPackageInstalled("com.whatsapp", activity.packageManager) &&
            !isPackageInstalled("com.whatsapp.w4b", activity.packageManager)) {

            showToast(activity, "Whatsapp belum dipasang")
            return
        }
        val map = Device.getDeviceInfoMap(activity)
        map["via"] = "whatsapp"
        FirebaseHelper.sendLogEventMap(activity, apiHelper,"user_prepare_call_cs", map)
        val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$noHp&text=${Uri.encode(message)}"))
        if (isPackageInstalled("com.whatsapp", activity.packageManager)) {
            i.setPackage("com.whatsapp")
        }
        if (isPackageInstalled("com.whatsapp.w4b", activity.packageManager)) {
            i.setPackage("com.whatsapp.w4b")
        }
        activity.startActivity(i)
    }

    /**
     * Returns true when packageName is installed; the flag 0 asks for no extra package data.
     */
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Runs the same check with GET_ACTIVITIES and also treats a TransactionTooLargeException from
     * the binder call as not installed.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            val packageManager: PackageManager = context.packageManager
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: TransactionTooLargeException) {
            false
        }
    }

    /**
     * Hides the keyboard using the focused view's window token; with no focused view it does
     * nothing.
     */
    fun hideSoftKeyboard(context: Activity) {
        if (context.currentFocus != null) {
            val inputMethodManager: InputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(context.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Focus is requested first because showSoftInput works on the view that holds input focus.
     */
    fun showSoftKeyboard(context: Activity, view: View) {
        val inputMethodManager: InputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        inputMethodManager.showSoftInput(view, 0)
    }

    /**
     * Clears focus before hiding, so the field gives up its cursor. The token comes from view, so
     * view must be attached to a window for the hide to take effect.
     */
    fun hideKeyboard(view: View, activity: Activity) {
        view.clearFocus()
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showToast(context: Context, message: String, length: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, message, length).show()
    }

    @JvmName("showToastOn")
    fun Context.showToast(message: String, length: Int = Toast.LENGTH_SHORT) = showToast(this, message, length)

    @JvmName("hideKeyboardOf")
    fun View.hideKeyboard(activity: Activity) = hideKeyboard(this, activity)


    /**
     * Binds a new badge to view on every call. When number is 0, the badge is still created and
     * bound, then hidden with hide(false).
     */
    fun getCountLabel(context: Context, colorText: Int, colorBack: Int, view: View, number: Int = 0) {
        if (number != 0) {
            addBadge(context, colorText, colorBack, view, number)
        } else {
            val bagde: Badge? = addBadge(context, colorText, colorBack, view, number)
            bagde?.hide(false)
        }
    }

    /**
     * Works like getCountLabel but returns the badge, hidden when number is 0, so the caller can
     * change it later.
     */
    fun getCountLabelReturn(context: Context, colorText: Int, colorBack: Int, view: View, number: Int = 0): Badge? {
        var bagd: Badge? = null
        if (number != 0) {
            bagd = addBadge(context, colorText, colorBack, view, number)
        } else {
            val bagde: Badge? = addBadge(context, colorText, colorBack, view, number)
            bagd = bagde
            bagd?.hide(false)
        }
        return  bagd
    }
    /**
     * Builds a QBadgeView whose colors come from resource ids resolved through ContextCompat, with
     * no shadow, pinned to the top-end corner of view. bindTarget returns the badge that goes back
     * to the caller.
     */
    fun addBadge(context: Context, colorText: Int, colorBack: Int, view: View, number: Int): Badge? {
        return QBadgeView(context)
            .setBadgeNumber(number)
            .setShowShadow(false)
            .stroke(ContextCompat.getColor(context, colorText), 2f, true)
            .setBadgeTextColor(ContextCompat.getColor(context, colorText))
            .setBadgeBackgroundColor(ContextCompat.getColor(context, colorBack))
            .setBadgeTextSize(6f, true)
            .setGravityOffset(2f, -1f, true)
            .setBadgeGravity(Gravity.END or Gravity.TOP)
            .bindTarget(view);
    }

    /**
     * Shows this Toast with the custom success layout for LENGTH_LONG, placed at the top with a
     * 215 pixel y offset.
     */
    fun Toast.showToastSuccess(act: Activity, message: String, gravity: Int) {
        val layout = act.layoutInflater.inflate(R.layout.widget_toast_success, act.findViewById<ViewGroup>(R.id.toast_container))
        // Resources.getSystem() gives the whole display's width in pixels, not the activity
        // window's width.
        val displayWidthPixels = Resources.getSystem().displayMetrics.widthPixels

        val text = layout.findViewById<TextView>(R.id.tv_messages)
        text.text = message
        text.width = displayWidthPixels // set width - now equals to screen size
        this.setGravity(Gravity.TOP or Gravity.DISPLAY_CLIP_HORIZONTAL, 0, 215)
        this.setDuration(Toast.LENGTH_LONG)
        this.view = layout
        this.show()
    }

    @JvmName("showSnackBarOn")
    fun Activity.showSnackBar(message: String) = showSnackBar(this, message)

    /**
     * Attaches the snackbar to the activity's content view and slides it in for LENGTH_LONG.
     */
    fun showSnackBar(act: Activity, message: String) {
        val snackbar = Snackbar.make(act.findViewById(android.R.id.content), message,
            Snackbar.LENGTH_LONG)
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
        snackbar.show()
    }

    fun showSnackBarTop(act: Activity, message: String) {
        val snackbar = Snackbar.make(act.findViewById(android.R.id.content), message,
            Snackbar.LENGTH_LONG)
        // Copies the snackbar's current layout params into FrameLayout params so the gravity can
        // change to TOP; the 10 pixel top padding goes on the snackbar view itself.
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(snackbar.view.layoutParams);
        params.gravity = Gravity.TOP;
        snackbar.view.setPadding(0, 10, 0, 0)
        snackbar.getView().setLayoutParams(params);
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
        snackbar.show()
    }

    /**
     * Shows a bottom sheet with title and message rendered through setCustomeTextHTML. The views
     * are looked up on the dialog after setContentView, and the ?. calls skip any view the layout
     * lacks.
     */
    fun showInfoDialog(act: Activity, titles: String, message: String) {
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog);
        dialog.setContentView(act.layoutInflater.inflate(R.layout.dialog_payment_info, null))
        val tvTitle = dialog.findViewById<TextView>(R.id.title)
        val tvSubtitle = dialog.findViewById<TextView>(R.id.subtitle)
        tvTitle?.text = titles.setCustomeTextHTML()
        tvSubtitle?.text = message.setCustomeTextHTML()
        // Setting STATE_EXPANDED before show() opens the sheet fully instead of at its peek
        // height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * The OK button with a null listener only dismisses the dialog; cancelable decides whether a
     * back press can close it too.
     */
    fun showDialog(title: String, message: String, context: Context, cancelable: Boolean) {
        androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setCancelable(cancelable).setPositiveButton(android.R.string.ok, null).show()
    }

    fun setMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The cast throws ClassCastException if the parent's layout params do not support margins;
        // assigning them back makes the view request a new layout.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }


    /**
     * Multiplies max by 100 so progress can move in hundredths of a unit; pair it with
     * setProgressAnimate, which uses the same scale. With max 5 the indicator max is 500.
     */
    fun setProgressMax(pb: CircularProgressIndicator, max: Int) {
        pb.setMax(max * 100)
    }

    fun setProgressAnimate(pb: CircularProgressIndicator, progressTo: Int, duration: Long) {
        // Animates the "progress" property through its setter, from the current value to
        // progressTo × 100. With max 5 set above and progressTo 3, it runs up to 300, which is 60
        // percent.
        val progress = ObjectAnimator.ofInt(pb, "progress", pb.getProgress(), progressTo * 100)
        progress.setDuration(duration);
        progress.setAutoCancel(false);
        progress.setInterpolator(DecelerateInterpolator());
        progress.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Sets the current value once more through setProgressCompat with animation on, both
            // when the run ends and when it is canceled.
            override fun onAnimationEnd(animation: Animator) {
                pb.setProgressCompat(pb.progress, true)
            }

            override fun onAnimationCancel(animation: Animator) {
                pb.setProgressCompat(pb.progress, true)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        progress.start()
    }

    //LinearProgressIndicator
    fun setProgressLinearMax(pb: LinearProgressIndicator, max: Int) {
        // Linear counterpart of setProgressMax, using the same ×100 scale.
        pb.setMax(max * 100)
    }

    //LinearProgressIndicator
    fun setProgressLinearAnimate(pb: LinearProgressIndicator, progressTo: Int) {
        // Unlike the circular version, the duration is fixed at 5000 ms and no listener is
        // attached.
        val progress = ObjectAnimator.ofInt(pb, "progress", pb.getProgress(), progressTo * 100)
        progress.duration = 5000
        progress.setAutoCancel(false);
        progress.interpolator = DecelerateInterpolator()
        progress.start()
    }

    fun View.slideUp(duration: Int = 500) {
        // Slides the view in from height + 80 pixels below its place up to its place, so a 200
        // pixel view starts 280 pixels down. fillAfter keeps the end position after the animation
        // stops. If the view is not laid out yet, height is 0 and it starts only 80 pixels down.
        this.visibility = View.VISIBLE;
        val animate = TranslateAnimation(
            0f,  // fromXDelta - 0
            0f,  // toXDelta
            this.height + 80f,  // fromYDelta
            0f
        ); // toYDelta
        animate.duration = duration.toLong();
        animate.fillAfter = true;
        this.startAnimation(animate);
    }

    fun View.slideDown(duration: Int = 500) {
        // Moves the view from its place to height + 80 pixels down, and fillAfter leaves it drawn
        // there. Visibility stays VISIBLE and its layout bounds do not move, so it still takes up
        // space.
        this.visibility = View.VISIBLE;
        val animate = TranslateAnimation(
            0f,  // fromXDelta - 0
            0f,  // toXDelta
            0f,  // fromYDelta - by default = 0
            this.height + 80f
        ); // toYDelta
        animate.duration = duration.toLong();
        animate.fillAfter = true;
        this.startAnimation(animate);
    }

    fun View.getWidthHeight(): Pair<Int, Int> {
        // Measures with UNSPECIFIED on both sides, so the result is the size the view wants with
        // no parent limit, which may differ from its laid-out size.
        this.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val vw: Int = this.measuredWidth
        val vh: Int = this.measuredHeight
        return Pair(vw, vh)
    }

    /**
     * Turns one vertical drag into onSwipeUp or onSwipeDown when the finger lifts; minDistance is
     * in pixels and defaults to 50.
     */
    class SwipeGestureListener(
        private val listener: SwipeListener,
        private val minDistance: Int = DEFAULT_SWIPE_MIN_DISTANCE
    ) :
        View.OnTouchListener {

        /**
         * Holds the Y of the last ACTION_DOWN in view coordinates; a DOWN must set it before the
         * UP compares against it.
         */
        private var anchorY = 0f

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // Asks the parent on every event not to intercept, so a scrolling parent does not take
            // the gesture away mid-swipe.
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    "onTouch: ${event.y} $anchorY $minDistance"
                    anchorY = event.y
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    "onTouch: ${event.y} $anchorY $minDistance"
                    // A swipe counts only if the finger moved more than minDistance pixels between
                    // DOWN and UP. Moving up reports up, otherwise down.
                    if (abs(event.y - anchorY) > minDistance) {
                        // With the default 50, a DOWN at y 300 and an UP at 220 differ by 80, so
                        // onSwipeUp fires; an UP at 330 differs by 30 and nothing fires.
                        if (event.y < anchorY) {
                            // The anchor is reset after an up swipe and set to the end point after
                            // a down swipe; either way, the next DOWN overwrites it.
                            anchorY = 0f
                            listener.onSwipeUp()
                        } else {
                            anchorY = event.y
                            listener.onSwipeDown()
                        }
                    }
                    return true
                }
            }
            // ACTION_MOVE is consumed. Any other action is passed to performClick, so its result
            // becomes the return value.
            if (event.action == MotionEvent.ACTION_MOVE) return true
            return view.performClick()
        }

        companion object {
            const val DEFAULT_SWIPE_MIN_DISTANCE = 50
        }

    }

    /**
     * For each UP, onTouch calls at most one of these two.
     */
    interface SwipeListener {
        fun onSwipeUp()
        fun onSwipeDown()
    }

    /**
     * Sets max to the bar's width in pixels and animates from startPercent to endPercent of that
     * width over 10 s at constant speed; the percents are fractions from 0 to 1. With width 400,
     * values 0.25 and 1.0 run from 100 to 400. A bar not yet laid out has width 0, so the range is
     * 0 to 0.
     */
    fun startAnimation(progressBar: CircularProgressIndicator, startPercent: Float = 0f, endPercent: Float = 0f) {
        progressBar.max = progressBar.width

        val animation = ValueAnimator.ofInt((startPercent * progressBar.width).toInt(), (endPercent * progressBar.width).toInt())
        animation.interpolator = LinearInterpolator()
        animation.startDelay = 0
        animation.duration = (10 * 1000).toLong()
        // animatedValue is an Int because the animator was built with ofInt.
        animation.addUpdateListener { anim -> progressBar.progress = anim.animatedValue as Int }
        animation.start()
    }

    //Fungsi yang set coloring matrix
    fun colorSaturation0() : ColorMatrixColorFilter {
        // Saturation 0 turns every color into a gray, so the returned filter shows an image or
        // paint in grayscale.
        val matrix = ColorMatrix().apply {
            setSaturation(0f)
        }

        return ColorMatrixColorFilter(matrix)
    }

    //Fungsi yang ada untuk blur image
    fun ImageView.blurImage( image:String, radius: Int) {
        // Glide.with(this) ties the request to this view's lifecycle; BlurTransformation(radius)
        // blurs the decoded bitmap, and a larger radius gives a stronger blur.
        Glide.with(this)
            .load(image)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(radius)))
            .into(this)
    }

    ///ParseDate
    private fun computeDiff(date1: Date, date2: Date): Map<TimeUnit, Long> {
        // Splits the span from date1 to date2 into whole units, largest first; each unit takes
        // what it can and passes the remainder down. EnumSet order runs from NANOSECONDS up to
        // DAYS, so reversing it starts with DAYS. For 90,061,000 ms: DAYS 1, leaving 3,661,000;
        // HOURS 1, leaving 61,000; MINUTES 1; SECONDS 1; all smaller units 0. If date2 is earlier,
        // every value is zero or negative.
        var diffInMillisec: Long = date2.time - date1.time

        val timeUnitList = ArrayList(EnumSet.allOf(TimeUnit::class.java))
        Collections.reverse(timeUnitList)
        val result = LinkedHashMap<TimeUnit, Long>()
        for (timeUnit in timeUnitList) {
            val diff = timeUnit.convert(diffInMillisec, TimeUnit.MILLISECONDS)
            val diffInMillisecForUnit = timeUnit.toMillis(diff)
            diffInMillisec -= diffInMillisecForUnit
            result[timeUnit] = diff
        }
        return result
    }

    //untuk converting date dari string ke date dengan format tertentu
   fun getDateFromString(pattern: String, date : String) : Date {
       // Parses with the Indonesian locale, so text fields such as month names must be Indonesian.
       // parse throws ParseException for input that does not match pattern; a null result falls
       // back to the current time.
       val sdf = SimpleDateFormat(pattern, Locale("in", "ID"))
       return sdf.parse(date) ?: Date()
    }

    fun getInfoTime(format: String, date: String): String {
        // Each of the three lines parses date again and compares it with its own new Date(), so
        // the three values come from separate readings of the clock.
        val infoDays = computeDiff(getDateFromString(format, date), Date()).get(TimeUnit.DAYS) ?: 0L
        val infoHours = computeDiff(getDateFromString(format, date), Date()).get(TimeUnit.HOURS) ?: 0L
        val infoMinutes = computeDiff(getDateFromString(format, date), Date()).get(TimeUnit.MINUTES) ?: 0L

        // Picks the largest nonzero unit: 3 days 5 hours gives "3 hari yang lalu", 2 hours 10
        // minutes gives "2 jam yang lalu", and under a minute or a future date gives "Baru saja".
        // From 8 days on, the date is shown as "dd MMM yyyy".
        return if ( infoDays > 0 ) {
            if(infoDays > 7) {
                // Dates more than 7 days old are parsed a second time with format.
                FormatDateTime.format(FormatDateTime.parse(date, format), "dd MMM yyyy")
            } else {
                "$infoDays hari yang lalu"
            }
        }
        else if ( infoHours > 0 ) "$infoHours jam yang lalu"

        else if ( infoMinutes > 0 ) "$infoMinutes menit yang lalu"

        else "Baru saja"
    }

    /**
     * Shows the text of the first clipboard item as a toast. An empty clipboard or an item without
     * text shows nothing, and any exception goes to logError instead of being thrown.
     */
    fun getTextFromClipBoard(context: Context) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val item: ClipData.Item? = clipboard.primaryClip?.getItemAt(0)

            val text: CharSequence? = item?.text
            if (text != null) showToast(context, text.toString())

        } catch (ex: Exception) {
            logError(this, ex.message.toString())
        }
    }

    fun TextView.moneyNoFraction(text: String?) {
        // A null text becomes "" before Locales.moneyNoFraction formats it.
        this.text = Locales.moneyNoFraction(text.orEmpty())
    }

    fun TextView.paintFlags() {
        // Adds strike-through while keeping the other paint flags already set.
        this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun isRegexNumber(input: String): Boolean {
        // Regex.matches needs the whole string to match, so "" and "12a" give false and "007"
        // gives true.
        val regex = Regex("\\d+")
        return regex.matches(input)
    }

    fun regexGlobal(text: String): Boolean {
        // True only for exactly six ASCII uppercase letters or digits: "AB12CD" passes, while
        // "ab12cd" and "AB12C" fail.
        return Pattern.matches("^[A-Z0-9]{6}\$", text)
    }

    fun regexTextUppercase(text: String): Boolean {
        // Pattern.matches also needs a full match, so an empty string returns false here and in
        // the two checks below.
        return Pattern.matches("[A-Z]+", text)
    }

    fun regexTextLowercase(text: String): Boolean {
        return Pattern.matches("[a-z]+", text)
    }

    fun regexNumber(text: String): Boolean {
        return Pattern.matches("[0-9]+", text)
    }

    fun ShimmerFrameLayout.showing() {
        // Starts the shimmer and shows it; stoped stops the shimmer before hiding it, so no
        // shimmer keeps running on a GONE view.
        this.startShimmer()
        this.visibility = View.VISIBLE
    }

    fun ShimmerFrameLayout.stoped() {
        this.stopShimmer()
        this.visibility = View.GONE
    }

    @JvmName("showingOf") fun showing(view: ShimmerFrameLayout) = view.showing()
    @JvmName("stopedOf") fun stoped(view: ShimmerFrameLayout) = view.stoped()

    //ImageView load
    fun ImageView.load(
        context: Context,
        url: String,
        drawPlaceholder: Int = R.drawable.ic_placeholder_img_rect,
        drawError: Int = R.drawable.ic_placeholder_img_rect,
        circleCrop: Boolean = false,
        resourceReady: () -> Unit,
    ) {
        // Overload of load that calls resourceReady only after a successful load; a failure shows
        // drawError and never calls it. resourceReady has no default and comes last, so callers
        // can pass it as a trailing lambda. Each call makes a new CustomTarget and applies no size
        // override.
        if (circleCrop) {
            Glide.with(context).load(url)
                .placeholder(drawPlaceholder)
                .error(drawError)
                .timeout(30_000)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .circleCrop()
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        this@load.setImageDrawable(resource)
                        // resourceReady runs after setImageDrawable, so the callback already sees
                        // the new image in the view.
                        resourceReady()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        this@load.setImageDrawable(errorDrawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        this@load.setImageDrawable(placeholder)
                    }
                })
        } else {
            Glide.with(context)
                .load(url)
                .placeholder(drawPlaceholder)
                .error(drawError)
                .timeout(30_000)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        this@load.setImageDrawable(resource)
                        resourceReady()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        this@load.setImageDrawable(errorDrawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        this@load.setImageDrawable(placeholder)
                    }
                })
        }
    }
}
