/*
 * Builds a single-line EditText holding the given text and passes it to
 * CustomDialog.showOtherViewDialog as the dialog body, so layout, buttons and dismissal follow
 * that builder's rules.
 */
package com.car.chargingpile.view.weight.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.EditText;

/** Two-button dialog with a single-line text field pre-filled with the given text. */
public class CplieEditDialog {
    private CplieEditDialog() {
    }

    /** Shows the dialog and returns it. */
    public static CustomDialog showDialog(Context context, String title, String text, String positive, String negative,
                                          DialogInterface.OnClickListener positiveListener,
                                          DialogInterface.OnClickListener negativeListener) {
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setText(text);
        // Puts the cursor after the pre-filled text, so typing appends to it rather than inserting
        // in front.
        editText.setSelection(editText.getText().length());
        return CustomDialog.showOtherViewDialog(context, title, editText, positive, negative,
                positiveListener, negativeListener);
    }
}
