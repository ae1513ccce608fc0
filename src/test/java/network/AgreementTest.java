package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.databinding.ButtonRowBinding;
import brisaro.grew.subflowervpn.ui.LzuvnvActivity;
import brisaro.grew.subflowervpn.ui.PfhbawActivity;
import nodes.NodeSource;
import prefs.PrefsHolder;
import testutil.Loop;

public class AgreementTest extends ServerTest {
    private static LzuvnvActivity open() {
        LzuvnvActivity a = Robolectric.buildActivity(LzuvnvActivity.class).setup().get();
        assertTrue(Loop.until(() -> a.loadingPopup == null, 5000));
        return a;
    }

    private static ButtonRowBinding views(LzuvnvActivity a) {
        return (ButtonRowBinding) a.getBinding();
    }

    private static String next(LzuvnvActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void documentsExitAgreeAndLaterLaunch() {
        LzuvnvActivity first = open();
        ButtonRowBinding b = views(first);
        b.valueText.performClick();
        assertEquals(View.VISIBLE, b.row.getVisibility());
        assertEquals(View.GONE, b.container.getVisibility());
        assertEquals(first.privacyPolicyText, b.labelText.getText().toString());
        b.titleText.performClick();
        assertEquals(View.VISIBLE, b.container.getVisibility());
        assertEquals(View.GONE, b.row.getVisibility());
        b.detailText.performClick();
        assertEquals(first.serviceAgreementText, b.labelText.getText().toString());
        b.subtitleText.performClick();
        assertTrue(first.isFinishing());

        LzuvnvActivity second = open();
        assertTrue(second.privacyAccepted);
        views(second).actionButton.performClick();
        assertEquals(PfhbawActivity.class.getName(), next(second));
        assertTrue(second.isFinishing());

        LzuvnvActivity later = Robolectric.buildActivity(LzuvnvActivity.class).setup().get();
        assertEquals(PfhbawActivity.class.getName(), next(later));
        assertTrue(later.isFinishing());
    }

    @Test
    public void chinaAndFailedLookupRefuseAgree() {
        NodeSource.ipUrl = server.baseUrl() + "/json?ip=198.51.100.7";
        LzuvnvActivity cn = open();
        assertTrue(cn.confirmPopup.isShow());
        assertFalse(cn.privacyAccepted);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Loop.idle();
        assertTrue(cn.isFinishing());

        NodeSource.ipUrl = server.baseUrl() + "/json";
        server.failNext("/json", 500);
        LzuvnvActivity failed = open();
        assertNull(failed.confirmPopup);
        views(failed).actionButton.performClick();
        assertTrue(failed.confirmPopup.isShow());
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertFalse(PrefsHolder.getInstance("").preferences.contains("Lzuvnv"));
        assertFalse(failed.isFinishing());
    }
}
