/*
 * initData labels the screen with the version name, records startTime, replaces any running
 * Session with a new one, then queues a request to NodeSource.url that answers to ResponseHandler
 * and fails to SilentDismissListener. loadNodes records endTime and requests nodeUrl, passing both
 * outcomes to ConnectErrorLambda with indexes 0 and 1. showRetryPopup reruns initData or finishes,
 * and onDestroy cancels the current Session.
 */
package brisaro.grew.subflowervpn.ui;

import android.content.Intent;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import brisaro.grew.subflowervpn.R;

import info.AppInfo;

import session.Session;

import app.activity.BaseActivity;

import appcontext.ContextHolder;

import app.databinding.TextLabelBinding;

import nodes.NodeSource;

import callbacks.PfhbawRequest;
import app.ui.ResponseHandler;
import app.ui.SilentDismissListener;
import app.ui.ConnectErrorLambda;
import app.request.VolleyCallback;

public final class PfhbawActivity extends BaseActivity {
    public boolean loaded;
    public BasePopupView popupView;
    public long startTime;
    public long endTime;
    public Session sessionHolder;
    /** The node-list URL, from the status answer. */
    public String nodeUrl;

    public PfhbawActivity() {
        super(R.layout.activity_pfhbaw);
    }

    @Override
    public final void setUpViews() {
    }

    @Override
    public final void initData() {
        ((TextLabelBinding) getBinding()).titleText.setText("version:" + AppInfo.getVersionName());
        startTime = System.currentTimeMillis();
        // A retry through showRetryPopup calls initData again, so the old Session is cancelled
        // first; otherwise two would run at once.
        if (sessionHolder != null) {
            sessionHolder.cancel();
        }
        sessionHolder = new Session(this);
        sessionHolder.start();
        // Built on the application context, so the queue does not hold this activity. Each queue
        // stops once its request is done.
        RequestQueue requestQueue = Volley.newRequestQueue(ContextHolder.applicationContext());
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        final ResponseHandler listener = new ResponseHandler(this);
        SilentDismissListener errorListener = new SilentDismissListener();
        PfhbawRequest request = new PfhbawRequest(NodeSource.url, listener, errorListener);
        requestQueue.add(request);
    }

    /** Queues the node-list request; its answer fills the node lists through ConnectErrorLambda. */
    public final void loadNodes() {
        // nodeUrl is read as it is at call time.
        endTime = System.currentTimeMillis();
        RequestQueue requestQueue = Volley.newRequestQueue(ContextHolder.applicationContext());
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        requestQueue.add(new PfhbawRequest(nodeUrl, new VolleyCallback(new ConnectErrorLambda(this, 0)),
                new VolleyCallback(new ConnectErrorLambda(this, 1))));
    }

    public final void openMain() {
        startActivity(new Intent(this, GulqjeActivity.class));
        finish();
    }

    public final void showRetryPopup() {
        // Confirm reruns initData on this same activity; cancel closes it.
        popupView = new XPopup.Builder(this).asConfirm(null, "Network error, please try again",
                () -> initData(), () -> finish()).show();
    }

    @Override
    public void onDestroy() {
        // Null if initData never ran.
        if (sessionHolder != null) {
            sessionHolder.cancel();
        }
        super.onDestroy();
    }
}
