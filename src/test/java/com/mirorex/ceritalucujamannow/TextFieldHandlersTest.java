/*
 * Exercises ActionClickListener with the textfield delegate it is built with, using a plain
 * EditText and View on the Robolectric application, so no layout or activity is needed. The int
 * given with the delegate selects the handler: 3 goes with a ClearTextDelegate, 5 with a
 * PasswordToggleDelegate. The field and icon are instance fields, so JUnit gives each test fresh
 * ones.
 */
package com.mirorex.ceritalucujamannow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.ActionClickListener;
import textfield.ClearTextDelegate;
import textfield.PasswordToggleDelegate;

/** The end-icon handlers of ActionClickListener, as a text field's caller builds them. */
@RunWith(RobolectricTestRunner.class)
public class TextFieldHandlersTest {
    private final EditText field = new EditText(RuntimeEnvironment.getApplication());
    private final View icon = new View(RuntimeEnvironment.getApplication());

    @Test
    public void kind3ClearsTheFieldAndHidesTheClearIcon() {
        field.setText("kucing");
        // The click must empty the text and then hide the icon, as ClearTextDelegate.refreshState
        // sets GONE when the text length is 0.
        new ActionClickListener(3, new ClearTextDelegate(field, icon)).onClick(icon);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void kind5ShowsThenMasksThePasswordKeepingTheCursor() {
        field.setText("rahasia");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor is put at 3 so both toggles can be checked to leave it there.
        field.setSelection(3);
        ActionClickListener toggle = new ActionClickListener(5, new PasswordToggleDelegate(field, icon));
        toggle.onClick(icon);
        // The password shows once there is no transformation method;
        // PasswordToggleDelegate.refreshState then activates the icon, since the method is not a
        // PasswordTransformationMethod.
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(icon.isActivated());
        // A second click on the same listener masks the password again and deactivates the icon,
        // so the listener toggles from the field's current state.
        toggle.onClick(icon);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertFalse(icon.isActivated());
    }
}
