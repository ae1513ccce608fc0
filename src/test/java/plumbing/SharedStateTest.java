package plumbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

import app.activity.MessageEvent;
import app.databinding.ResultBinding;
import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.SubflowerApp;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.ui.DfscrzActivity;
import brisaro.grew.subflowervpn.ui.GulqjeActivity;
import brisaro.grew.subflowervpn.ui.YrcwufActivity;
import eventbus.EventBus;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import kvstore.KvStore;
import nodes.NodeSource;
import testutil.Loop;
import testutil.Nodes;

@RunWith(RobolectricTestRunner.class)
public class SharedStateTest {
    private final ArrayList<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void cleanState() {
        // The bus is one per sandbox: screens other test classes left open must not answer here.
        EventBus bus = EventBus.getDefault();
        synchronized (bus) {
            bus.subscriptionsByEventType.clear();
            bus.typesBySubscriber.clear();
        }
        NodeSource.selected = null;
        NodeSource.mode = NodeSource.state = 0;
        SubflowerApp.settings = null;
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
    }

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        RxJavaPlugins.reset();
    }

    private <T extends android.app.Activity> T open(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void postFromAnotherThread(int type, String text) throws InterruptedException {
        Thread poster = new Thread(() -> {
            MessageEvent event = new MessageEvent(type);
            event.extras.putString("key_string", text);
            EventBus.getDefault().post(event);
        });
        poster.start();
        poster.join();
    }

    @Test
    public void nodeChosenInTheListIsTheOneConnectUses() {
        NodeSource.primaryNodes = new ArrayList<>(Arrays.asList(Nodes.country("us", 1001), Nodes.country("jp", 1002)));
        ShadowVpnService.setPrepareResult(null);
        open(GulqjeActivity.class);
        DfscrzActivity list = open(DfscrzActivity.class);
        NDBean.QData jp = NodeSource.primaryNodes.get(1).getQList().get(0);
        list.selectedQData = jp;
        // Posted and handled on the main thread, so the screen connects within the click.
        list.findViewById(R.id.node_top).performClick();

        assertSame(jp, NodeSource.selected);
        assertEquals("1002", SubflowerApp.settings.connections[0].serverPort);
    }

    @Test
    public void eventFromAnotherThreadReachesTheOpenScreenOnTheMainLooper() throws Exception {
        YrcwufActivity details = open(YrcwufActivity.class);
        TextView time = ((ResultBinding) details.getBinding()).messageText;
        String before = time.getText().toString();

        postFromAnotherThread(5, "00:01:02");
        assertEquals(before, time.getText().toString());
        Loop.idle();
        assertEquals("00:01:02", time.getText().toString());

        // Only the time event carries text for this screen.
        postFromAnotherThread(2, "00:09:09");
        Loop.idle();
        assertEquals("00:01:02", time.getText().toString());

        // A closed screen is unsubscribed.
        screens.remove(0).destroy();
        postFromAnotherThread(5, "00:00:07");
        Loop.idle();
        assertEquals("00:01:02", time.getText().toString());
    }

    @Test
    public void valuesPutInTheStoreAreReadThroughANewKvStore() {
        KvStore store = SubflowerApp.store;
        // The statistics read the store's own MMKV handle.
        assertNotNull(store.mmkv);
        String uuid = store.getString("uuid");
        assertEquals(36, uuid.length());
        assertEquals(uuid, new KvStore().getString("uuid"));

        store.put(7, "isUserType");
        assertEquals(7, new KvStore().mmkv.decodeInt("isUserType", 1));
        store.put(null, "uuid");
        assertFalse(new KvStore().mmkv.containsKey("uuid"));
    }
}
