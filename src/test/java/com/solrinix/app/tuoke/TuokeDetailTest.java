/*
 * Opens TuokeDetailActivity with a url extra that points at the server and checks through the
 * shadow WebView that exactly that url was loaded. The WebView is found by searching the views
 * under R.id.ll_webview.
 */
package com.solrinix.app.tuoke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;


import com.solrinix.app.supportsale.SupportScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class TuokeDetailTest extends SupportScreens {

    @Test
    public void detailLoadsTheShopPage() {
        TuokeDetailActivity screen = open(TuokeDetailActivity.class, new Intent().putExtra("url", server.baseUrl() + "/shop1.html"));
        WebView web = findWebView((ViewGroup) screen.findViewById(R.id.ll_webview));
        assertEquals(server.baseUrl() + "/shop1.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search: it returns the first WebView among the children in order, descends into
     * each child ViewGroup before moving to the next sibling, and returns null when none is found.
     */
    private static WebView findWebView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof WebView) {
                return (WebView) parent.getChildAt(i);
            }
            if (parent.getChildAt(i) instanceof ViewGroup) {
                WebView inner = findWebView((ViewGroup) parent.getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
