package app.notify

import android.content.DialogInterface

/** Closes the dialog; [id] only tells the listeners of one dialog apart. */
class DismissClickListener(private val id: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
