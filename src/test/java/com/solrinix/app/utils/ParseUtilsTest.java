/*
 * Checks that ParseUtils.parseJson maps a JSON answer onto BaseBean, with state 1 and message
 * done, and returns null instead of throwing when handed HTML.
 */
package com.solrinix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solrinix.app.bean.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseUtilsTest {
    @Test
    public void parsesServerAnswerAndGivesNullForBrokenText() {
        BaseBean bean = ParseUtils.parseJson("{\"state\":1,\"message\":\"done\"}", BaseBean.class);
        assertEquals(1, bean.getState());
        assertEquals("done", bean.getMessage());
        assertNull(ParseUtils.parseJson("<html>error</html>", BaseBean.class));
    }
}
