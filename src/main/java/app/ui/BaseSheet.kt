/*
 * Builds a Material bottom-sheet dialog and applies a subclass's choices at two points.
 * onCreateDialog sets outside-tap cancelling, the window dim, the navigation bar colour and
 * optional full expansion. onStart then paints the sheet container once the dialog has started.
 * Subclasses change behaviour only by overriding the open getters.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose colours, dim and behaviour a subclass picks by overriding these getters. */
open class BaseSheet : BottomSheetDialogFragment() {

    open fun getBackgroundColor(): Int = Color.WHITE

    open fun getNavigationBarColor(): Int = Color.BLACK

    open fun getDimAmount(): Float = 0.5f

    open fun shouldDismissOnTouchOutside(): Boolean = true

    open fun shouldExpand(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(shouldDismissOnTouchOutside())
        // window is null-checked, so a dialog without a window gets neither the dim amount nor the
        // bar colour, and no error is raised.
        dialog.window?.setDimAmount(getDimAmount())
        dialog.window?.navigationBarColor = getNavigationBarColor()
        if (shouldExpand()) {
            // skipCollapsed stops a downward drag at no collapsed height, so the sheet goes from
            // expanded straight to hidden.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Looks up Material's own container id. If that view is absent, the ?. call skips
        // colouring and the default background stays.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(getBackgroundColor())
    }
}
