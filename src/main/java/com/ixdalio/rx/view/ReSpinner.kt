package com.ixdalio.rx.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class ReSpinner(context: Context, attrs: AttributeSet) : AppCompatSpinner(context, attrs) {
    private var isDropDownMenuShown = false

    fun isDropDownMenuShown(): Boolean {
        return isDropDownMenuShown
    }

    fun setDropDownMenuShown(isDropDownMenuShown: Boolean) {
        this.isDropDownMenuShown = isDropDownMenuShown
    }

    /**
     * Compared before super, which updates selectedItemPosition. With the manual call below, the
     * listener fires on every setSelection, repeats included.
     */
    override fun setSelection(position: Int, animate: Boolean) {
        val sameSelected = position == selectedItemPosition
        super.setSelection(position, animate)
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            onItemSelectedListener?.onItemSelected(
                this,
                selectedView,
                position,
                selectedItemId
            )
        }
    }

    /**
     * The flag is only set here. It is cleared only through setDropDownMenuShown, so the owner has
     * to reset it once the menu closes.
     */
    override fun performClick(): Boolean {
        isDropDownMenuShown = true
        return super.performClick()
    }

    /**
     * Same rule as the two-argument overload: the listener also fires when the position is
     * unchanged.
     */
    override fun setSelection(position: Int) {
        val sameSelected = position == selectedItemPosition
        super.setSelection(position)
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            onItemSelectedListener?.onItemSelected(
                this,
                selectedView,
                position,
                selectedItemId
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
