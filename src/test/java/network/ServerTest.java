package network;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nodes.NodeSource;
import server.StandInServer;

/** Starts the stand-in server before the app is created and points the server setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(0, StandInServer.DEFAULT_DATA);
        System.setProperty("subflower.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("subflower.server");
    }

    @Before
    public void clearLists() {
        NodeSource.primaryNodes = null;
        NodeSource.tertiaryNodes = null;
        NodeSource.secondaryNodes = null;
    }
}
