// Stand-in for Material's private dropdown end-icon delegate of TextInputLayout:
// a click on the end icon opens the dropdown, or closes it when open.
package textfield;

import android.widget.AutoCompleteTextView;

public final class IconClickDelegate {
    public final AutoCompleteTextView dropdown;

    public IconClickDelegate(AutoCompleteTextView dropdown) {
        this.dropdown = dropdown;
    }

    public void handleClick() {
        if (dropdown.isPopupShowing()) {
            dropdown.dismissDropDown();
        } else {
            dropdown.showDropDown();
        }
    }
}
