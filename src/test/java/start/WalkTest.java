package start;

import org.junit.BeforeClass;

/**
 * The walk from the start (src/test/resources/start/walk.txt) on the start's phone screen: each
 * tap fails on a view a person can't tap (not shown, 0 px, off the screen, disabled or under a
 * dialog), and each check on a control that is 0 px or off the screen.
 */
public class WalkTest extends Start {
    @BeforeClass
    public static void walk() {
        System.setProperty("data", "src/test/resources/core");
        System.setProperty("port", "0"); // a free one; the script types it as $port
        System.setProperty("script", "src/test/resources/start/walk.txt");
    }
}
