package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the server stand-in (stubs/server/StandInServer.java, a class of the default
 * package, so reached by reflection) on 127.0.0.1 for a test, and runs the main looper until the
 * app's answer has come in.
 */
public final class StandIn {
    private final Object server;
    private final ByteArrayOutputStream log;

    private StandIn(Object server, ByteArrayOutputStream log) {
        this.server = server;
        this.log = log;
    }

    /** Serves src/test/resources/DIR (e.g. "client") on a free port. */
    public static StandIn start(String dir) {
        return start(Paths.get("src/test/resources", dir), 0);
    }

    /** Serves dataDir on port (0 for a free one), such as a stopped stand-in's port again, and logs the requests. */
    public static StandIn start(Path dataDir, int port) {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StandIn s = start(dataDir, port, new PrintStream(log, true));
        return new StandIn(s.server, log);
    }

    public static StandIn start(Path dataDir, int port, PrintStream out) {
        try {
            Object server = Class.forName("StandInServer").getMethod("start", Path.class, int.class, PrintStream.class)
                    .invoke(null, dataDir, port, out);
            return new StandIn(server, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return ((com.sun.net.httpserver.HttpServer) server).getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the form the app keeps its server address in. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** What the stand-in printed: each request's path and form fields. */
    public String requests() {
        return log == null ? "" : new String(log.toByteArray(), StandardCharsets.UTF_8);
    }

    public void stop() {
        ((com.sun.net.httpserver.HttpServer) server).stop(0);
    }

    /** Runs the main looper until done says so, for at most ms milliseconds; false on time-out. */
    public static boolean idleUntil(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
