package com.solrinix.app.client;

import android.content.Intent;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;
import com.solrinix.zhichengsoft.R;
import com.solrinix.app.client.bean.GoodsBean;

@RunWith(RobolectricTestRunner.class)
public class ProbeXTest extends ClientScreens {
    void idle(int n) throws Exception { for (int i = 0; i < n; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10); } }
    @Test
    public void probe() throws Exception {
        GoodsBean.GoodBean g = new GoodsBean.GoodBean();
        g.setGoodsId("g1"); g.setComId("c1"); g.setGoodsName("轮胎 205/55R16"); g.setPrice("420");
        try {
        GoodsDetailFragmentActivity d = open(GoodsDetailFragmentActivity.class, new Intent().putExtra("falsePrice", false).putExtra("showStore", true).putExtra("goodsEntity", g).putExtra("source","我的").putExtra("sourceDetail","快速下单"));
        idle(40);
        System.out.println("PROBE detail finishing=" + d.isFinishing() + " frags=" + d.getSupportFragmentManager().getFragments());
        } catch (Throwable t) { System.out.println("PROBE detail FAIL " + t); t.printStackTrace(System.out); }
        System.out.println("PROBE REQ " + server.requests().replace("\n", "\nPROBE REQ "));
        ClientHomeActivity home = open(ClientHomeActivity.class, new Intent());
        ViewGroup tabs = home.findViewById(R.id.tab_widget);
        click(tabs.getChildAt(2));
        idle(40);
        System.out.println("PROBE REQ2 " + server.requests().replace("\n", "\nPROBE REQ2 "));
        click(tabs.getChildAt(1));
        click(home.findViewById(R.id.tv_find_all));
        Intent next = shadowOf(home).getNextStartedActivity();
        System.out.println("PROBE next=" + next);
        ClientAddGoodsActivity add = open(ClientAddGoodsActivity.class, next);
        idle(40);
        System.out.println("PROBE REQ3 " + server.requests().replace("\n", "\nPROBE REQ3 "));
    }
}
