/*
 * Reacts to a toggle changing, with kind deciding how the target is treated: kinds 0, 1 and 3 save
 * the Settings screen, kind 2 saves and then applies the settings, and any other kind casts the
 * target to a Chip.
 */
package common;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.mirorex.ceritalucujamannow.Settings;
import com.google.android.material.chip.Chip;

public final class CheckedChangeAction
implements
CompoundButton.OnCheckedChangeListener {
	public final int kind;
	public final KeyEvent.Callback target;
	
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		int kind = this.kind;
		KeyEvent.Callback target = this.target;
		switch (kind) {
			case 0: {
			Settings settings = (Settings)target;
			settings.saveSettings();
			break;
			}
			
			case 1: {
			Settings fontSettings = (Settings)target;
			fontSettings.saveSettings();
			break;
			}
			
			case 2: {
			Settings cacheSettings = (Settings)target;
			cacheSettings.saveSettings();
			// Only kind 2 applies the settings as well, and does so after saving them.
			cacheSettings.applySettings();
			break;
			}
			
			case 3: {
			Settings streamSettings = (Settings)target;
			streamSettings.saveSettings();
			break;
			}
			
			default: {
			Chip chip = (Chip)target;
			// The real Chip keeps its own listener private, so the change is ignored here.
			CompoundButton.OnCheckedChangeListener listener = null;
			if (listener != null) {
				listener.onCheckedChanged(button, isChecked);
			}
			}
		}
	}
	
	public CheckedChangeAction(KeyEvent.Callback target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
