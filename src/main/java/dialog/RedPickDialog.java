/*
 * Only the themed constructor and createDialog are public. createDialog applies the
 * CustomProgressDialog style and the diaolog_redpack layout.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.solrinix.zhichengsoft.R;

public class RedPickDialog extends Dialog {
	private static RedPickDialog redPickDialog;

	private RedPickDialog(Context context) {
		super(context);
	}

	public RedPickDialog(Context context, int theme) {
		super(context, theme);
	}

	private RedPickDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}


	public static RedPickDialog createDialog(Context context) {
		// Each call builds a new dialog and overwrites the static field. The dialog is not shown
		// here; the caller must call show on the returned instance.
		redPickDialog = new RedPickDialog(context, R.style.CustomProgressDialog);
		redPickDialog.setContentView(R.layout.diaolog_redpack);
		return redPickDialog;

	}
}
