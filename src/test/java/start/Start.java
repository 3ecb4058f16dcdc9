package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import testsupport.StandIn;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The app's start: runs the launcher activity (or -Dstart=CLASS, any registered screen) under
 * Robolectric, the app's host, and plays the step script given by -Dscript=FILE. With -Ddata=DIR
 * it first starts the server stand-in (stubs/server) on 127.0.0.1 and the port of R.string.ip_port
 * (or -Dport=N). Kept out of the normal test run: mvn test -Dtest=Start -Dscript=... -Ddata=...
 * Steps, one a line: type VIEW_ID TEXT | click VIEW_ID | click "TEXT" | item LIST_ID N | scan CODE
 * | back | wait | shot FILE.png. After each step it prints the foreground screen and its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp") // a common phone's screen
public class Start {
    private static final String PKG = "com.solrinix.zhichengsoft";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the scanner's beep: Robolectric's MediaPlayer plays any sound the app names
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // a person taps the screen: touch mode, so lists select no row by themselves
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        String data = System.getProperty("data");
        StandIn server = null;
        if (data != null && !data.isEmpty()) {
            int port = Integer.parseInt(System.getProperty("port",
                    app.getString(app.getResources().getIdentifier("ip_port", "string", PKG))));
            server = StandIn.start(Paths.get(data), port, System.out);
        }
        try {
            String first = System.getProperty("start", "com.solrinix.app.SplashActivity");
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(app, first);
            open(intent, -1);
            settle(1500);
            report("start");
            String script = System.getProperty("script");
            if (script != null && !script.isEmpty()) {
                for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    step(line);
                    settle(line.equals("wait") ? 3000 : 1500);
                    report(line);
                }
            }
        } finally {
            if (server != null) server.stop();
        }
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        Activity a = top();
        switch (w[0]) {
            case "type":
                ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "click":
                View v = w[1].startsWith("\"") ? findText(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'))) : find(w[1]);
                if (v == null) throw new IllegalStateException("no view for: " + line);
                v.performClick();
                break;
            case "item":
                View list = find(w[1]);
                int n = Integer.parseInt(w[2]);
                if (list instanceof AdapterView) {
                    AdapterView<?> av = (AdapterView<?>) list;
                    av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
                } else if (list instanceof RecyclerView) {
                    RecyclerView.ViewHolder h = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
                    if (h == null) throw new IllegalStateException("no row " + n + " in " + w[1]);
                    h.itemView.performClick();
                }
                break;
            case "scan":
                Class.forName("com.huawei.hms.hmsscankit.ScanUtil").getMethod("deliver", String.class).invoke(null, w[1]);
                break;
            case "back":
                a.onBackPressed();
                break;
            case "wait":
                break;
            case "shot":
                View root = a.getWindow().getDecorView();
                Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(b));
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    b.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** Runs the main looper while the app's network answers come in, and follows screen changes. */
    private void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            // the app's clock moves on with the real one, so delayed posts and redraws run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** Opens the screens the app started, and closes finished ones, handing results back. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            int code = -1;
            if (!stack.isEmpty()) {
                ShadowActivity.IntentForResult r = shadowOf(top()).peekNextStartedActivityForResult();
                if (r != null && r.intent == next) {
                    code = r.requestCode;
                    shadowOf(top()).getNextStartedActivityForResult();
                }
            }
            if (next.getComponent() == null) {
                System.out.println("(not opened, no screen here: " + next + ")");
                continue;
            }
            open(next, code);
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            int code = requestCodes.pop();
            Activity gone = done.get();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                if (code >= 0) {
                    shadowOf(top()).callOnActivityResult(code, shadowOf(gone).getResultCode(), shadowOf(gone).getResultIntent());
                }
                @SuppressWarnings("unchecked")
                ActivityController<Activity> c = (ActivityController<Activity>) stack.peek();
                c.restart().resume();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        try {
            if (!stack.isEmpty()) ((ActivityController<Activity>) stack.peek()).pause().stop();
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent);
            stack.push(ctl);
            requestCodes.push(requestCode);
            ctl.setup();
        } catch (ClassNotFoundException e) {
            System.out.println("(not opened, class not in the build: " + intent.getComponent().getClassName() + ")");
        }
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no screen is open");
        return stack.peek().get();
    }

    private List<View> roots() {
        // every window on the screen (the activity, its dialogs and pop-ups), the newest first
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View r = wm.getRootView(name);
            if (r != null && r.isShown()) roots.add(0, r);
        }
        if (roots.isEmpty()) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", PKG);
        for (View r : roots()) {
            View v = r.findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalStateException("no view with id " + idName);
    }

    private View findText(String text) {
        for (View r : roots()) {
            View v = findText(r, text);
            if (v != null) return v;
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c != null && c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void report(String step) {
        System.out.println("== " + step + " -> " + (stack.isEmpty() ? "(no screen)" : top().getClass().getName()));
        if (stack.isEmpty()) return;
        StringBuilder sb = new StringBuilder();
        for (View r : roots()) texts(r, sb);
        System.out.println(sb.toString().trim());
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(v instanceof EditText ? "[" + t + "]" : t).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }
}
