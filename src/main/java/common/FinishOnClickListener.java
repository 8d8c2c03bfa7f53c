/*
 * Finishes MainActivity when the dialog button it is attached to is clicked, whichever dialog or
 * button id is passed.
 */
package common;

import android.content.DialogInterface;

import com.mirorex.ceritalucujamannow.MainActivity;

public final class FinishOnClickListener
implements
DialogInterface.OnClickListener {
	public final MainActivity activity;
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		this.activity.finish();
	}
	
	public FinishOnClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
}
