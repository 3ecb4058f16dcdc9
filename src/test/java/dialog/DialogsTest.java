package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tipAndRedPackDialogsShowAndClose() {
        // A null message still shows, and the title reads the text "null".
        TsDialog.show(activity, null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("null", ((TextView) tip.findViewById(R.id.titleTv)).getText().toString());
        tip.findViewById(R.id.btn_alert_ok).performClick();
        assertFalse(tip.isShowing());

        // createDialog only builds the dialog; it stays hidden until show is called.
        RedPickDialog redPack = RedPickDialog.createDialog(activity);
        assertFalse(redPack.isShowing());
        redPack.show();
        assertTrue(redPack.findViewById(R.id.ll_hongbao).isShown());
    }

    @Test
    public void payMethodPopAsksTheServerAndNeedsAChoiceBeforeConfirming() {
        StandIn server = StandIn.start("views");
        SpUtils.getInstance(activity).putString("base_url", server.baseUrl());
        final List<PayMetherBean.ResultBean> chosen = new ArrayList<>();
        View parent = activity.findViewById(android.R.id.content);
        PayMethodPop.get().show("128.00", activity, parent, activity, "token", null, new PayMethodPop.PayCallBack() {
            @Override
            public void onCallBack(PayMetherBean.ResultBean payMetherBean) {
                chosen.add(payMetherBean);
            }
        });
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        assertEquals("128.00", ((TextView) content.findViewById(R.id.tv_price)).getText().toString());
        // Confirming with nothing chosen shows the toast asking for a payment method. The pop-up
        // stays open and the callback is not called.
        content.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        assertTrue(chosen.isEmpty());
        content.findViewById(R.id.closeIv).performClick();
        assertFalse(pop.isShowing());
        // Runs the looper until some toast other than the choice prompt has been shown, giving up
        // after 5000 ms.
        StandIn.idleUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !"请选择支付方式".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 5000);
        // The server is stopped before its recorded requests are read.
        server.stop();
        // The pop-up's request carried the query parameter useHDFK=0.
        assertTrue(server.requests().contains("useHDFK=0"));
    }
}
