package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import testsupport.StandIn;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start: runs the launcher activity (or -Dstart=CLASS, any registered screen) under
 * Robolectric, the app's host, and plays the step script given by -Dscript=FILE. With -Ddata=DIR
 * it first starts the server stand-in (stubs/server) on 127.0.0.1 and the port of R.string.ip_port
 * (or -Dport=N). Kept out of the normal test run: mvn test -Dtest=Start -Dscript=... -Ddata=...
 * Steps, one a line: type VIEW_ID TEXT | click VIEW_ID | click "TEXT" (a view that is shown and
 * has a size, as a person taps) | item LIST_ID N (a pull-to-refresh list counts its header row
 * first, as the real library does) | tab TABHOST_ID N | open CLASS [NAME=VALUE | NAME=@FILE.json
 * ...] (a registered screen that nothing in the app opens, after the login, from the screen on
 * top; CLASS may leave out com.solrinix.app.; a value goes in as the String, int, boolean, double,
 * long or float the screen reads, a file as its bean or list of beans) | scan CODE | back | wait
 * | shot FILE.png | views (each shown view's place and size) | check (fails on a control that is
 * 0 px or off the screen). View ids are the app's, else android's (tabhost); $port is -Dport's. After
 * each step it prints the foreground screen and the texts it shows (not those of the screens
 * under it), then "toast: ..." the toasts shown since the last step. It runs on a phone's screen;
 * a permission the app asks for is allowed, as a person taps; -Dlocation=LAT,LNG gives it a GPS fix.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp") // a common phone's screen
public class Start {
    private static final String PKG = "com.solrinix.zhichengsoft";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private int toastsSeen;
    private Path scriptDir;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the scanner's beep: Robolectric's MediaPlayer plays any sound the app names
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // a person taps the screen: touch mode, so lists select no row by themselves
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        String fix = System.getProperty("location");
        if (fix != null && !fix.isEmpty()) {
            // the phone's GPS fix, "LAT,LNG"
            android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            here.setLatitude(Double.parseDouble(fix.split(",")[0]));
            here.setLongitude(Double.parseDouble(fix.split(",")[1]));
            shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        }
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
                scriptDir = Paths.get(script).toAbsolutePath().getParent();
                for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    if (server != null) line = line.replace("$port", String.valueOf(server.port()));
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
                // a person taps only what is shown and has a size
                if (!v.isShown()) throw new IllegalStateException("view " + w[1] + " is not shown");
                if (v.getWidth() == 0 || v.getHeight() == 0) throw new IllegalStateException("view " + w[1] + " has no size");
                // a person scrolls to a view in a scroll view, and can't tap one off the screen
                v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
                if (fault(v).equals(" off screen")) throw new IllegalStateException("view " + w[1] + " is off the screen");
                // a disabled view takes a person's tap without acting (performClick would act)
                if (!v.isEnabled()) throw new IllegalStateException("view " + w[1] + " is disabled");
                // the tap lands on a dialog or pop-up on top of its window (or closes it), never under it
                for (View r : roots()) {
                    if (r == v.getRootView()) break;
                    if (modal(r)) throw new IllegalStateException("view " + w[1] + " lies under a dialog or pop-up");
                }
                v.performClick();
                break;
            case "item":
                item(w[1], Integer.parseInt(w[2]));
                break;
            case "tab":
                tab(w[1], Integer.parseInt(w[2]));
                break;
            case "open":
                openScreen(line.split("\\s+"));
                break;
            case "scan":
                Class.forName("com.huawei.hms.hmsscankit.ScanUtil").getMethod("deliver", String.class).invoke(null, w[1]);
                break;
            case "back":
                // the back key goes to the window on top that takes keys: a dialog or focusable
                // pop-up closes as its own code says, and only with none shown does the screen get it
                View keys = null;
                for (View r : roots()) {
                    if (flagsClear(r, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) {
                        keys = r;
                        break;
                    }
                }
                if (keys == null || keys == a.getWindow().getDecorView()) {
                    a.onBackPressed();
                } else {
                    keys.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    keys.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                break;
            case "views":
                for (View r : roots()) views(r, "");
                break;
            case "check":
                List<String> faults = faults();
                if (!faults.isEmpty()) {
                    System.out.println("(check, first look: " + faults + ")");
                    for (View r : roots()) views(r, "");
                    // a layout still under way settles first, as a person sees the screen
                    settle(1500);
                    faults = faults();
                }
                if (!faults.isEmpty()) throw new IllegalStateException("a person can't see these whole: " + String.join("; ", faults));
                break;
            case "shot":
                // the screen, then its dialogs and pop-ups where their windows lie, as a phone shows them
                View root = a.getWindow().getDecorView();
                Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                root.draw(canvas);
                List<View> windows = roots();
                for (int i = windows.size() - 1; i >= 0; i--) {
                    View r = windows.get(i);
                    if (r == root || !(r.getLayoutParams() instanceof WindowManager.LayoutParams)) continue;
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
                    if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                        canvas.drawColor(android.graphics.Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                    }
                    android.graphics.Rect place = new android.graphics.Rect();
                    android.view.Gravity.apply(lp.gravity, r.getWidth(), r.getHeight(),
                            new android.graphics.Rect(0, 0, b.getWidth(), b.getHeight()), lp.x, lp.y, place);
                    // and, as the window manager does, kept on the screen
                    android.view.Gravity.applyDisplay(lp.gravity, new android.graphics.Rect(0, 0, b.getWidth(), b.getHeight()), place);
                    canvas.save();
                    canvas.translate(place.left, place.top);
                    r.draw(canvas);
                    canvas.restore();
                }
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    b.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /**
     * Taps row n of a list: n is the position the list hands to its click listener, so a
     * pull-to-refresh list (a ListView inside) counts its header row first, as the real library
     * does. A row off the screen is scrolled to first; a list without row n fails the step.
     */
    private void item(String idName, int n) {
        View list = find(idName);
        if (list instanceof PullToRefreshBase) list = ((PullToRefreshBase<?>) list).getRefreshableView();
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            if (n < 0 || n >= av.getCount()) throw new IllegalStateException("no row " + n + " in " + idName + " (rows 0 to " + (av.getCount() - 1) + ")");
            if (av.getChildAt(n - av.getFirstVisiblePosition()) == null) {
                av.setSelection(n);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
        } else if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            if (n < 0 || n >= count) throw new IllegalStateException("no row " + n + " in " + idName + " (rows 0 to " + (count - 1) + ")");
            if (rv.findViewHolderForAdapterPosition(n) == null) {
                rv.scrollToPosition(n);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new IllegalStateException("row " + n + " of " + idName + " is not laid out");
            h.itemView.performClick();
        } else {
            throw new IllegalStateException(idName + " is no list but a " + list.getClass().getName());
        }
    }

    /**
     * Opens a registered screen from the one on top, with the step's extras: NAME=VALUE a String,
     * or an int / boolean / double / long / float where the screen reads NAME as one; NAME=@FILE.json
     * (beside the script) the Serializable or Parcelable bean of the class the screen casts NAME to,
     * or the list of beans of a List it casts NAME to, built with Gson.
     */
    private void openScreen(String[] w) throws Exception {
        String name = w[1].startsWith("com.") ? w[1] : "com.solrinix.app." + w[1];
        Class<?> screen = Class.forName(name);
        Map<String, String> types = extraTypes(screen);
        Intent intent = new Intent(top(), screen);
        for (int i = 2; i < w.length; i++) {
            String key = w[i].substring(0, w[i].indexOf('=')), value = w[i].substring(w[i].indexOf('=') + 1);
            String type = types.getOrDefault(key, "");
            if (value.startsWith("@")) {
                if (type.length() < 2) throw new IllegalStateException(name + " reads no bean " + key);
                String json = new String(Files.readAllBytes(scriptDir.resolve(value.substring(1))), StandardCharsets.UTF_8);
                // a List's element class comes from the generic signature of what it is stored in
                Type t = !type.contains("<") ? Class.forName(type) : TypeToken.getParameterized(List.class,
                        Class.forName(type.substring(type.indexOf("<L") + 2, type.indexOf(';')).replace('/', '.'))).getType();
                Object bean = new Gson().fromJson(json, t);
                if (bean instanceof Parcelable) intent.putExtra(key, (Parcelable) bean);
                else intent.putExtra(key, (Serializable) bean);
            } else if (type.equals("I")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (type.equals("Z")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (type.equals("D")) {
                intent.putExtra(key, Double.parseDouble(value));
            } else if (type.equals("J")) {
                intent.putExtra(key, Long.parseLong(value));
            } else if (type.equals("F")) {
                intent.putExtra(key, Float.parseFloat(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        top().startActivity(intent);
    }

    /**
     * What a screen (and its app superclasses) reads each extra as: I int, Z boolean, D double, J
     * long, F float, the class it casts a bean to, or for a List the generic signature of the local
     * variable that it is stored in.
     */
    private static Map<String, String> extraTypes(Class<?> screen) throws IOException {
        Map<String, String> types = new HashMap<>();
        for (Class<?> c = screen; c != null && c.getName().startsWith("com.solrinix"); c = c.getSuperclass()) {
            try (InputStream in = Start.class.getClassLoader().getResourceAsStream(c.getName().replace('.', '/') + ".class")) {
                new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public MethodVisitor visitMethod(int access, String m, String desc, String sig, String[] exceptions) {
                        return new MethodVisitor(Opcodes.ASM9) {
                            String key, bean, list;
                            final Map<Label, String> lists = new HashMap<>(); // where a List local's scope starts

                            @Override
                            public void visitLdcInsn(Object value) {
                                if (value instanceof String) key = (String) value;
                            }

                            @Override
                            public void visitMethodInsn(int op, String owner, String method, String d, boolean itf) {
                                bean = list = null;
                                if (key != null && (owner.equals("android/content/Intent") || owner.endsWith("Bundle"))) {
                                    if (method.equals("getIntExtra") || method.equals("getInt")) types.putIfAbsent(key, "I");
                                    if (method.equals("getBooleanExtra") || method.equals("getBoolean")) types.putIfAbsent(key, "Z");
                                    if (method.equals("getDoubleExtra") || method.equals("getDouble")) types.putIfAbsent(key, "D");
                                    if (method.equals("getLongExtra") || method.equals("getLong")) types.putIfAbsent(key, "J");
                                    if (method.equals("getFloatExtra") || method.equals("getFloat")) types.putIfAbsent(key, "F");
                                    if (method.startsWith("getSerializable") || method.startsWith("getParcelable")) bean = key;
                                }
                                key = null;
                            }

                            @Override
                            public void visitTypeInsn(int op, String type) {
                                if (op == Opcodes.CHECKCAST && bean != null) types.putIfAbsent(bean, type.replace('/', '.'));
                                list = op == Opcodes.CHECKCAST && type.endsWith("List") ? bean : null;
                                bean = null;
                            }

                            @Override
                            public void visitLabel(Label label) {
                                // the List's local variable begins right after its store
                                if (list != null) lists.put(label, list);
                                list = null;
                            }

                            @Override
                            public void visitLocalVariable(String name, String d, String sig, Label start, Label end, int index) {
                                if (sig != null && lists.containsKey(start)) types.put(lists.get(start), sig);
                            }
                        };
                    }
                }, 0);
            }
        }
        return types;
    }

    /** Selects tab n of a TabHost as a tap on its indicator does (Robolectric's TabHost draws none). */
    private void tab(String idName, int n) {
        View v = find(idName);
        if (!(v instanceof TabHost)) throw new IllegalStateException(idName + " is no TabHost but a " + v.getClass().getName());
        TabHost host = (TabHost) v;
        int count = ReflectionHelpers.<List<?>>getField(Shadow.extract(host), "tabSpecs").size();
        if (n < 0 || n >= count) throw new IllegalStateException("no tab " + n + " in " + idName + " (tabs 0 to " + (count - 1) + ")");
        if (host.getCurrentTab() != n) host.setCurrentTab(n);
    }

    /** Runs the main looper while the app's network answers come in, and follows screen changes. */
    private void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            // the app's clock moves on with the real one, so delayed posts and redraws run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            if (!stack.isEmpty()) frame();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private Bitmap screen;

    /** Draws the screen as the phone does each frame, so scrolls and pagers move on. */
    private void frame() {
        for (View r : roots()) {
            if (r.getWidth() == 0 || r.getHeight() == 0) continue;
            if (screen == null || screen.getWidth() < r.getWidth() || screen.getHeight() < r.getHeight()) {
                screen = Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888);
            }
            r.draw(new Canvas(screen));
        }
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
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                allow(next);
                continue;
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

    /** The system's permission dialog: the person taps allow, and the asker gets the answer. */
    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        System.out.println("(permission allowed: " + String.join(", ", names) + ")");
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, answer);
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
        // every window on the screen (the activity, its dialogs and pop-ups), the newest first;
        // the screens under the top one, and their dialogs, are hidden as a stopped activity's are
        List<View> below = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != top()) below.add(c.get().getWindow().getDecorView());
        }
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View r = wm.getRootView(name);
            Context owner = r == null ? null : r.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (r != null && r.isShown() && !below.contains(r) && (!(owner instanceof Activity) || owner == top())) roots.add(0, r);
        }
        // a screen's own window lies under its dialogs and pop-ups, whenever it was last resumed
        View own = top().getWindow().getDecorView();
        if (roots.remove(own) || roots.isEmpty()) roots.add(own);
        return roots;
    }

    /** A window that takes every tap on the screen, in it or outside it (a dialog, a focusable pop-up). */
    private static boolean modal(View root) {
        return flagsClear(root, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** A window of the window manager with none of these flags set. */
    private static boolean flagsClear(View root, int flags) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & flags) == 0;
    }

    private View find(String idName) {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(idName, "id", PKG);
        if (id == 0) id = res.getIdentifier(idName, "id", "android"); // android.R.id's, e.g. tabhost
        for (View r : roots()) {
            View v = r.findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalStateException("no view with id " + idName);
    }

    private View findText(String text) {
        // a text on the screen first (not one on a pager's page off to the side), else any
        for (boolean onScreen : new boolean[] {true, false}) {
            for (View r : roots()) {
                View v = findText(r, text, onScreen);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static View findText(View v, String text, boolean onScreen) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())
                && (!onScreen || v.getGlobalVisibleRect(new android.graphics.Rect()))) {
            View c = v;
            while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            return c != null && c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text, onScreen);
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
        // the toasts shown since the last step; blankj's ToastUtils sets its text on a view of its own
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        StringBuilder shown = new StringBuilder();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            String text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            if (text != null) shown.append(text).append(" | ");
            else if (t.getView() != null) texts(t.getView(), shown);
        }
        if (shown.length() > 0) System.out.println("toast: " + shown.toString().replaceAll("[ |]+$", ""));
    }

    /**
     * Prints each shown view of a window, nested as laid out: its class, id, place and size on the
     * screen in px, its text, and "0 px" or "off screen" for a control a person can't see whole.
     */
    private static void views(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        System.out.println(indent + v.getClass().getSimpleName() + idName(v) + " " + at[0] + "," + at[1] + " " + v.getWidth() + "x"
                + v.getHeight() + (text == null || text.length() == 0 ? "" : " \"" + text.toString().replace('\n', ' ') + "\"") + fault(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), indent + "  ");
        }
    }

    /** The shown controls of the screen's windows that a person can't see whole, as "class id: fault". */
    private List<String> faults() {
        List<String> faults = new ArrayList<>();
        for (View r : roots()) faults(r, faults);
        return faults;
    }

    /** The shown controls of a window that a person can't see whole, as "class id: fault". */
    private static void faults(View v, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        String fault = fault(v);
        if (fault.equals(" 0 px") || fault.equals(" off screen")) faults.add(v.getClass().getSimpleName() + idName(v) + ":" + fault);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) faults(g.getChildAt(i), faults);
        }
    }

    /**
     * " 0 px" or " off screen" for a control (a view that takes taps or shows a text, a hint or a
     * picture) that a person can't see whole; " (scrolled away)" for one off the screen in a list,
     * pager or scroll view, which a person scrolls to; else "".
     */
    private static String fault(View v) {
        boolean control = v.isClickable() || v instanceof TextView
                && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0)
                || v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null;
        if (!control) return "";
        if (v.getWidth() == 0 || v.getHeight() == 0) return " 0 px";
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        android.util.DisplayMetrics screen = v.getResources().getDisplayMetrics();
        if (v.getGlobalVisibleRect(new android.graphics.Rect()) && at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= screen.widthPixels && at[1] + v.getHeight() <= screen.heightPixels) return "";
        for (android.view.ViewParent p = v.getParent(); p instanceof ViewGroup; p = p.getParent()) {
            if (p instanceof AdapterView || p instanceof RecyclerView || p instanceof android.widget.ScrollView
                    || p instanceof android.widget.HorizontalScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof androidx.viewpager.widget.ViewPager) return " (scrolled away)";
        }
        return " off screen";
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return " #" + v.getId(); // an id made at run time
        }
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            String s = t == null ? "" : t.toString().replace('\n', ' ').trim();
            if (!s.isEmpty()) sb.append(v instanceof EditText ? "[" + s + "]" : s).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }
}
