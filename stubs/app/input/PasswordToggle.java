// Stand-in for the Material text field's password-toggle end icon (merged into ActionClickListener's
// default branch; no app job reaches it): the field and its icon refresh.
package app.input;

import android.widget.EditText;

public class PasswordToggle {
    public EditText passwordField;

    public void update() {
    }
}
