/*
 * Accepts a dialog button click and does nothing with it.
 */
package common;

import android.content.DialogInterface;

public final class NoOpDialogListener
implements
DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int id) {
	}
}
