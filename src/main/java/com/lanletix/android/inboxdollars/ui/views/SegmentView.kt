/*
 * Builds a two-tab segmented control, for stores and favorites, and reports which tab is chosen.
 * The init block inflates both tabs from the same layout, chains them around an 8dp divider, and
 * then calls updateSelection. Both click handlers store the clicked tab's id and call
 * updateSelection again. updateSelection marks the chosen tab as selected, leaves only the other
 * tab clickable and focusable, and notifies the listener.
 */
package com.lanletix.android.inboxdollars.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanletix.android.inboxdollars.R
import unnamed.dpToPx

class SegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    var onSegmentSelectedListener: OnSegmentSelectedListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun interface OnSegmentSelectedListener {
        fun onSegmentSelected(v: SegmentView, selectedSegmentId: Int)
    }

    @IdRes
    private var selectedSegmentId: Int = R.id.segment_stores

    init {
        setBackgroundResource(R.drawable.bg_segment_control)

        val inflater = LayoutInflater.from(context)
        val storesTab = inflater.inflate(R.layout.view_segment, this, false) as TextView
        storesTab.id = R.id.segment_stores
        storesTab.text = context.getString(R.string.segment_stores)
        storesTab.setBackgroundResource(R.drawable.bg_segment_tab_start)
        storesTab.setOnClickListener(::onStoresClick)
        val favoritesTab = inflater.inflate(R.layout.view_segment, this, false) as TextView
        favoritesTab.id = R.id.segment_favorites
        favoritesTab.text = context.getString(R.string.segment_favorites)
        favoritesTab.setBackgroundResource(R.drawable.bg_segment_tab_end)

        favoritesTab.setOnClickListener(::onFavoritesClick)

        val dividerSegment = View(context).apply {
            id = R.id.divider_segment
        }

        val height = 40.dpToPx()

        // Both tabs have zero width and are constrained on both sides into a chain with the
        // divider. This makes them share whatever width the 8dp divider leaves.
        addView(
            storesTab,
            LayoutParams(
                0,
                height,
            ).apply {
                startToStart = LayoutParams.PARENT_ID
                endToStart = dividerSegment.id
            },
        )
        addView(
            dividerSegment,
            LayoutParams(
                8.dpToPx(),
                0,
            ).apply {
                startToEnd = storesTab.id
                endToStart = favoritesTab.id

                // Zero height plus top and bottom constraints to the stores tab makes the divider
                // exactly as tall as that tab.
                topToTop = storesTab.id
                bottomToBottom = storesTab.id
            },
        )
        addView(
            favoritesTab,
            LayoutParams(
                0,
                height,
            ).apply {
                startToEnd = dividerSegment.id
                endToEnd = LayoutParams.PARENT_ID
            }
        )
        updateSelection()
    }

    private fun updateSelection() {
        // The !! depends on init having added both tabs before the first call.
        val storesTab = findViewById<TextView>(R.id.segment_stores)!!
        val favoritesTab = findViewById<TextView>(R.id.segment_favorites)!!

        storesTab.isClickable = false
        storesTab.isFocusable = false
        storesTab.isSelected = false

        favoritesTab.isClickable = false
        favoritesTab.isFocusable = false
        favoritesTab.isSelected = false

        // The selected tab stays unclickable, so tapping it again neither changes the state nor
        // notifies the listener again.
        if (selectedSegmentId == R.id.segment_favorites) {
            favoritesTab.isSelected = true

            storesTab.isClickable = true
            storesTab.isFocusable = true
        } else {
            storesTab.isSelected = true

            favoritesTab.isClickable = true
            favoritesTab.isFocusable = true
        }
        onSegmentSelectedListener?.onSegmentSelected(this, selectedSegmentId)
    }

    private fun onStoresClick(v: View) {
        // v is the stores tab, so this always stores the stores id.
        selectedSegmentId = v.id
        updateSelection()
    }

    private fun onFavoritesClick(v: View) {
        // Here v is the favorites tab, which switches the shown selection to favorites.
        selectedSegmentId = v.id
        updateSelection()
    }
}
