/*
 * Robolectric tests drive six secondary screens through their views and check what each shows and
 * how it closes. Each test starts its activity through open, which records the controller so the
 * @After method destroys every activity built in that test, including ones a test leaves open.
 * Timed behaviour is checked by moving the main looper clock with Loop.advance. The settings test
 * also builds a SubflowerService so the switch has a running instance to flip. The helpers text
 * and back read a TextView's text and press the title-bar back button, asserting that the activity
 * then finishes.
 */
package ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.qinasge.SubflowerService;
import brisaro.grew.subflowervpn.ui.BdiwwpActivity;
import brisaro.grew.subflowervpn.ui.BrtngbActivity;
import brisaro.grew.subflowervpn.ui.BvxjpaActivity;
import brisaro.grew.subflowervpn.ui.HimaioActivity;
import brisaro.grew.subflowervpn.ui.MjabfActivity;
import brisaro.grew.subflowervpn.ui.VleiaiActivity;
import testutil.Loop;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * Holds the controllers of every activity opened in the current test; JUnit makes a fresh test
     * instance per test method, so this list starts empty each time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends android.app.Activity> T open(Class<T> type) {
        // setup() runs create, start, postCreate, resume and visible, so views and click listeners
        // exist before the test touches them.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void close() {
        // Destroying here, rather than inside each test, still releases the activities when an
        // assertion fails midway.
        for (ActivityController<?> c : opened) c.destroy();
    }

    private static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the id is not in the layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void back(android.app.Activity a) {
        a.findViewById(R.id.titlebar_back).performClick();
        // Each screen with a title bar must finish on this click, so every test that calls back
        // also checks that.
        assertTrue(a.isFinishing());
    }

    @Test
    public void versionScreenShowsVersionAndClosesAfterThreeSeconds() {
        HimaioActivity a = open(HimaioActivity.class);
        assertEquals("version:1.0.0", text(a, R.id.himaio_version));
        // The two steps bracket a three-second finish: still open at 2500 ms and finishing by 3500
        // ms.
        Loop.advance(2500);
        assertFalse(a.isFinishing());
        Loop.advance(1000);
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsSwitchFlipsTheServiceFlagOnlyWhileItRuns() {
        // Clearing the static instance simulates a stopped service, so the click on this first
        // screen must leave its enabled field false.
        SubflowerService.instance = null;
        BrtngbActivity idle = open(BrtngbActivity.class);
        assertEquals("SETTING", text(idle, R.id.titlebar_title));
        idle.findViewById(R.id.brtngb_switch_rl).performClick();
        assertFalse(idle.enabled);

        // The second screen is opened only after the service is created, so it finds a running
        // service and its clicks reach service.get().enabled.
        ServiceController<SubflowerService> service = Robolectric.buildService(SubflowerService.class).create();
        BrtngbActivity a = open(BrtngbActivity.class);
        ImageView image = a.findViewById(R.id.brtngb_switch_img);
        a.findViewById(R.id.brtngb_switch_rl).performClick();
        assertTrue(service.get().enabled);
        // The drawable's source resource id shows which switch image is displayed: switch_k after
        // turning on, switch_g after turning off.
        assertEquals(R.drawable.switch_k, shadowOf(image.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.brtngb_switch_rl).performClick();
        assertFalse(service.get().enabled);
        assertEquals(R.drawable.switch_g, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Destroying the service before going back keeps its lifetime inside this test.
        service.destroy();
        back(a);
    }

    @Test
    public void privacyScreenShowsItsText() {
        BdiwwpActivity a = open(BdiwwpActivity.class);
        assertEquals("PRIVACY", text(a, R.id.titlebar_title));
        assertTrue(text(a, R.id.jbkl_tv).startsWith("Privacy agreement"));
        back(a);
    }

    @Test
    public void faqScreenShowsFiveQuestions() {
        BvxjpaActivity a = open(BvxjpaActivity.class);
        assertEquals("FAQ", text(a, R.id.titlebar_title));
        RecyclerView list = a.findViewById(R.id.wzcg_rv);
        // A RecyclerView binds rows only after measure and layout; the 20000-pixel height lays out
        // every row, so the view holder for position 1 exists below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        assertEquals(5, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is the second row, so its zero-padded label is 02.
        assertEquals("02", ((TextView) row.findViewById(R.id.wzcg_item_label)).getText().toString());
        assertEquals("How does VPN work?", ((TextView) row.findViewById(R.id.wzcg_item_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.wzcg_item_content)).getText().toString().startsWith("VPNs enable hosts"));
        back(a);
    }

    @Test
    public void suggestFormRefusesEmptyFieldsAndSendsFilledOnes() {
        VleiaiActivity a = open(VleiaiActivity.class);
        assertEquals("SUGGEST", text(a, R.id.titlebar_title));
        EditText content = a.findViewById(R.id.vleiai_content_et);
        EditText email = a.findViewById(R.id.vleiai_email_et);
        // Clicking the surrounding row layouts must move focus into their text fields.
        a.findViewById(R.id.vleiai_email_rl).performClick();
        assertTrue(email.hasFocus());
        a.findViewById(R.id.vleiai_content_rl).performClick();
        assertTrue(content.hasFocus());

        content.setText("slow at night");
        // With only the content filled, submit shows the empty-field toast and opens no dialog, so
        // one empty field is enough to refuse.
        a.findViewById(R.id.vleiai_submit).performClick();
        assertEquals("Email address or content cannot be empty!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        email.setText("me@example.org");
        a.findViewById(R.id.vleiai_submit).performClick();
        // The filled form opens the sending dialog, which is the latest dialog shown.
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        // The dialog stays up after a back press, so back cannot cancel the send.
        sending.onBackPressed();
        assertTrue(sending.isShowing());
        // Success is reported and both fields are cleared while the dialog is still showing.
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertEquals("", email.getText().toString());
        // 3100 ms lets the dialog's timed dismissal run.
        Loop.advance(3100);
        assertFalse(sending.isShowing());
        back(a);
    }

    @Test
    public void blankScreenOpens() {
        MjabfActivity a = open(MjabfActivity.class);
        // This screen only needs to open without finishing and to have a content root.
        assertFalse(a.isFinishing());
        assertNotNull(a.findViewById(android.R.id.content));
    }
}
