// Stand-in for Material's private clear-text end-icon delegate of TextInputLayout:
// the field it clears and the clear icon, shown only while there is text.
package textfield;

import android.view.View;
import android.widget.EditText;

public final class ClearTextDelegate {
    public final EditText editText;
    public final View clearIcon;

    public ClearTextDelegate(EditText editText, View clearIcon) {
        this.editText = editText;
        this.clearIcon = clearIcon;
    }

    public void refreshState() {
        clearIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
