/*
 * Text watcher that limits the config card's input field to 255 characters. When a change leaves
 * longer text, it writes back the first 255 characters and puts the cursor at the end. Only
 * onTextChanged does any work; the other two callbacks are empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.welvilia.purepixel.CompressActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.ads.ui.SignalsComponent;
import kotlin.jvm.internal.Intrinsics;

public final class InputTextWatcher implements TextWatcher {
    public final CompressActivity activity;

    public InputTextWatcher(CompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the four-character text "null", so the length
        // check below never sees null.
        String text = String.valueOf(charSequence);
        CompressActivity activity = this.activity;
        int length = text.length();
        if (length > 255) {
            SignalsComponent configCard = activity.configCardBinding;
            if (configCard == null) {
                Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                throw null;
            }
            TextView inputField = (TextInputEditText) configCard.inputText;
            // For example, pasting 300 characters keeps characters 0 to 254. setText fires this
            // watcher again, but the new length is 255, which fails the check, so the nested call
            // does nothing and the recursion stops.
            String trimmed = text.substring(0, 255);
            Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            inputField.setText(trimmed);
            SignalsComponent cardForSelection = activity.configCardBinding;
            if (cardForSelection != null) {
                // Index 255 is the end of the trimmed text, so the cursor sits after the last kept
                // character.
                cardForSelection.inputText.setSelection(255);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("configCardBinding");
                throw null;
            }
        }
    }
}
