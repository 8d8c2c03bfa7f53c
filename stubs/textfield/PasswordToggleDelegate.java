// Stand-in for Material's private password-toggle end-icon delegate of TextInputLayout:
// the password field and the toggle icon, activated while the password shows.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleDelegate {
    public final EditText passwordField;
    public final View toggleIcon;

    public PasswordToggleDelegate(EditText passwordField, View toggleIcon) {
        this.passwordField = passwordField;
        this.toggleIcon = toggleIcon;
    }

    public void refreshState() {
        toggleIcon.setActivated(!(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
