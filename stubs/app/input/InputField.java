// Stand-in for the Material text field's clear-text end icon (merged into ActionClickListener kind 4;
// the real Material library does this itself, no app job reaches it): the field and its refresh.
package app.input;

import android.widget.EditText;

public class InputField {
    public EditText editText;

    public void updateState() {
    }
}
