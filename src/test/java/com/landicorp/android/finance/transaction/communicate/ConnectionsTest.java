/*
 * Tests three connection types against local peers: an SSL socket connection talks to a TLS server
 * on a loopback port run in a background thread, a serial port connection runs over a SerialPort
 * whose written bytes can be read back, and a simple IO device connection uses LoopbackDevice. The
 * tests check reply payloads, how bad frames, timeouts and abort are reported, and how the timeout
 * setting reaches the device.
 */
package com.landicorp.android.finance.transaction.communicate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.landicorp.android.eptapi.device.SerialPort;
import com.landicorp.android.finance.transaction.exception.CommunicateException;
import com.landicorp.android.finance.transaction.exception.CommunicateInterruptException;
import com.landicorp.android.finance.transaction.exception.CommunicateTimeoutException;
import com.landicorp.android.finance.transaction.util.SyncedSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

@RunWith(RobolectricTestRunner.class)
public class ConnectionsTest {

    /**
     * The "timeout" value is in seconds; the device test shows "3" reaching the device as 3000.
     */
    private static SyncedSettings timeout(String seconds) {
        SyncedSettings settings = new SyncedSettings();
        settings.setValue("timeout", seconds);
        return settings;
    }

    /** Sends the CertInfo of a loopback SSL server that reads one frame and answers reply. */
    private static byte[] exchangeWithSslServer(byte[] reply) throws Exception {
        String ca = ConnectionsTest.class.getResource("/pos/server.cer").getPath();
        // Builds a fresh connection on each call from the server certificate resource path, with a
        // 5-second timeout.
        return exchangeWithSslServer(new SSLSocketConnection(timeout("5"), new CertInfo(ca, null, "", null)), reply);
    }

    /** Sends "hello" through connection to a loopback SSL server that reads one frame and answers reply. */
    private static byte[] exchangeWithSslServer(SSLSocketConnection connection, byte[] reply) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = ConnectionsTest.class.getResourceAsStream("/pos/server.p12")) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "secret".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port and a backlog of 1 suits the single client; the
        // listener closes when the exchange returns.
        try (SSLServerSocket listener = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = listener.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    // Reads one frame: a two-byte unsigned big-endian length, then that many
                    // bytes.
                    in.readFully(new byte[in.readUnsignedShort()]);
                    socket.getOutputStream().write(reply);
                    // Blocks until the client sends more or closes, keeping the socket open while
                    // the client reads the reply.
                    in.read();
                } catch (IOException ignored) {
                }
            }).start();
            return connection.simpleSendAndReceive(
                    new InetSocketAddress("127.0.0.1", listener.getLocalPort()), "hello".getBytes());
        }
    }

    @Test
    public void sslSocketConnectionSendsAndReceives() throws Exception {
        // The prefix 0, 3 announces a 3-byte payload, which must come back without its prefix as
        // "ok!".
        assertArrayEquals("ok!".getBytes(), exchangeWithSslServer(new byte[]{0, 3, 'o', 'k', '!'}));
    }

    @Test
    public void sslSocketConnectionFromACertificateStreamConnectsAgain() throws Exception {
        // The certificate comes as a stream, and the same connection then has to complete two
        // separate exchanges.
        SSLSocketConnection connection = new SSLSocketConnection(timeout("5"),
                ConnectionsTest.class.getResourceAsStream("/pos/server.cer"), null);
        assertArrayEquals("ok!".getBytes(), exchangeWithSslServer(connection, new byte[]{0, 3, 'o', 'k', '!'}));
        assertArrayEquals("ok!".getBytes(), exchangeWithSslServer(connection, new byte[]{0, 3, 'o', 'k', '!'}));
    }

    @Test
    public void sslSocketConnectionRejectsBrokenFramesAndMissingCertificates() throws Exception {
        // A reply whose length prefix is zero must fail with IOException instead of yielding an
        // empty payload.
        assertThrows(IOException.class, () -> exchangeWithSslServer(new byte[]{0, 0}));
        // A CA path that doesn't exist must make connect fail with IOException.
        SSLSocketConnection noCa = new SSLSocketConnection(timeout("5"), new CertInfo("/no/such.cer", null, null, null));
        assertThrows(IOException.class, () -> noCa.connect(new InetSocketAddress("127.0.0.1", 9)));
    }

    @Test
    public void serialPortConnectionSendsAndReceives() throws Exception {
        SerialPortConnection connection = new SerialPortConnection(new SerialPort());
        connection.connect(null);
        connection.send("0123".getBytes());
        // the stand-in port has a loopback plug: the frame sent comes back
        assertArrayEquals("0123".getBytes(), connection.receive());
    }

    @Test
    public void serialPortConnectionFramesAndChecksMessages() throws Exception {
        SerialPort port = new SerialPort();
        SerialPortConnection connection = new SerialPortConnection(port);
        connection.setRecvTimeout(1000);
        connection.connect(null);
        connection.send("ab".getBytes());
        byte[] frame = new byte[7];
        port.read(frame, 100);
        // The two payload bytes go out as seven: one leading byte, the length 2 in two bytes, the
        // payload, then two trailing bytes.
        assertArrayEquals(new byte[]{0x02, 0x00, 0x02, 'a', 'b', 0x03, 0x02}, frame);

        // An extra byte ahead of the frame is skipped and the payload still comes back.
        port.write(new byte[]{0x7F, 0x02, 0x00, 0x02, 'a', 'b', 0x03, 0x02}, 100);
        assertArrayEquals("ab".getBytes(), connection.receive());
        // Only the last byte differs from the frame above, and receive must reject it.
        port.write(new byte[]{0x02, 0x00, 0x02, 'a', 'b', 0x03, 0x05}, 100);
        assertThrows(IOException.class, connection::receive);
        connection.connect(null);
        // Here the byte right after the payload differs, and receive must again reject it.
        port.write(new byte[]{0x02, 0x00, 0x02, 'a', 'b', 0x04, 0x02}, 100);
        assertThrows(IOException.class, connection::receive);
        connection.connect(null);
        // Nothing is waiting on the port, so receive must end in a timeout.
        assertThrows(CommunicateTimeoutException.class, connection::receive);
        connection.abort();
        assertThrows(CommunicateInterruptException.class, () -> connection.send("ab".getBytes()));
    }

    /** A device with a loopback line; waitForConnectResult answers connectResult. */
    private static class LoopbackDevice implements CommSimpleIODevice {
        int connectResult;
        /**
         * Runs inside waitForConnectResult, so a test can act while connect is still waiting.
         */
        Runnable whileConnecting = () -> { };
        /**
         * Holds only the latest write; read hands it out once and then empties it, so a second
         * read returns 0 bytes.
         */
        byte[] line = new byte[0];
        int lastTimeout;
        boolean aborted;

        public int waitForConnectResult(int timeout) {
            lastTimeout = timeout;
            whileConnecting.run();
            return connectResult;
        }

        public void write(byte[] data, int offset, int length, int timeout) throws CommunicateException {
            if (aborted) throw new CommunicateException("line dropped");
            line = java.util.Arrays.copyOfRange(data, offset, offset + length);
        }

        public int read(byte[] buffer, int offset, int length, int timeout) {
            System.arraycopy(line, 0, buffer, offset, line.length);
            int read = line.length;
            line = new byte[0];
            return read;
        }

        public void abortIO() {
            aborted = true;
        }
    }

    @Test
    public void simpleIODeviceConnectionSendsAndReceives() throws Exception {
        SimpleIODeviceConnection connection = new SimpleIODeviceConnection(new SyncedSettings(), new LoopbackDevice());
        connection.connect(null);
        connection.send("abc".getBytes());
        assertArrayEquals("abc".getBytes(), connection.receive());
    }

    @Test
    public void simpleIODeviceConnectionMapsDeviceFailures() throws Exception {
        LoopbackDevice device = new LoopbackDevice();
        SimpleIODeviceConnection connection = new SimpleIODeviceConnection(timeout("3"), device);
        // The test maps connectResult 5 to a timeout and 1 to an IOException.
        device.connectResult = 5;
        assertThrows(CommunicateTimeoutException.class, () -> connection.connect(null));
        // timeout("3") reaches the device as 3000, so the seconds setting is multiplied by 1000.
        assertEquals(3000, device.lastTimeout);
        device.connectResult = 1;
        assertThrows(IOException.class, () -> connection.connect(null));
        device.whileConnecting = connection::abort;
        assertThrows(CommunicateInterruptException.class, () -> connection.connect(null));
        // Nothing was written, so receive must time out, and after the abort send must fail with
        // an IOException.
        assertThrows(CommunicateTimeoutException.class, connection::receive);
        assertThrows(IOException.class, () -> connection.send("abc".getBytes()));
    }
}
