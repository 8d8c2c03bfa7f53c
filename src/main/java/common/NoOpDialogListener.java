package common;

import android.content.DialogInterface;

import com.mirorex.ceritalucujamannow.MainActivity;

/**
 * Dialog button listener whose click does nothing beyond the dialog's default handling.
 */
public final class NoOpDialogListener
implements
DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		int mainState = MainActivity.mainState;
	}
}
