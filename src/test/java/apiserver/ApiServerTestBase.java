package apiserver;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * For the test classes that extend it: the API server on this machine runs, and the app is pointed
 * at it, from before the class's first test until after its last.
 */
public abstract class ApiServerTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the application is created: its graph reads the API host when it is built.
        server = ApiServer.start();
        server.pointAppHere();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }
}
