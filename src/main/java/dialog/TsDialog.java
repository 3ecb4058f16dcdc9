/*
 * Shows a one-button message dialog with the given text, using the myDialog style and the
 * dialog_ts layout. The newest dialog is kept in a static field so dismiss can close it from
 * anywhere, and each dialog's OK button closes that dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

public class TsDialog {
    static AlertDialog dialog_2;
    /**
     * Each call creates a new dialog and replaces dialog_2. An earlier dialog stays visible, and
     * its OK button dismisses that earlier dialog.
     */
    public static void show(Context context, String ts){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.myDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ts,null);
        TextView mContent = (TextView) view.findViewById(R.id.titleTv);
        Button btn_alert_ok = (Button) view.findViewById(R.id.btn_alert_ok);

        // Concatenating with "" turns a null ts into the text "null" instead of passing null to
        // setText.
        mContent.setText(""+ts);

        final AlertDialog dialog = builder.create();
        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog_2 = dialog;
        // requestWindowFeature must be called before show, which creates the window content.
        dialog_2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_2.setView(view);
        dialog_2.show();
    }


    /**
     * Closes only the most recently shown dialog. It does nothing if show was never called.
     */
    public static void dismiss(){
        if (dialog_2 != null){
            dialog_2.dismiss();
        }
    }
}
