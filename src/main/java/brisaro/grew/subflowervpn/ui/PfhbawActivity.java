package brisaro.grew.subflowervpn.ui;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lxj.xpopup.core.BasePopupView;

import brisaro.grew.subflowervpn.R;

import info.AppInfo;

import session.Session;

import app.activity.BaseActivity;

import appcontext.ContextHolder;

import app.databinding.TextLabelBinding;

import node.NodeSource;

import callbacks.PfhbawRequest;
import app.ui.ResponseHandler;
import app.ui.SilentDismissListener;

/**
 * Shows the version and queues one request to NodeSource.url. Responses go to a ResponseHandler
 * holding this activity; errors go to a listener built without it.
 */
public final class PfhbawActivity extends BaseActivity {
    public boolean loaded;
    public BasePopupView popupView;
    public long startTime;
    public long endTime;
    public Session sessionHolder;

    public PfhbawActivity() {
        super(R.layout.activity_pfhbaw);
    }

    @Override
    public final void setUpViews() {
    }

    @Override
    public final void initData() {
        ((TextLabelBinding) getBinding()).titleText.setText("version:" + AppInfo.getVersionName());
        // Built on the application context, so the queue does not hold this activity.
        RequestQueue requestQueue = Volley.newRequestQueue(ContextHolder.applicationContext());
        final ResponseHandler listener = new ResponseHandler(this);
        SilentDismissListener errorListener = new SilentDismissListener();
        PfhbawRequest request = new PfhbawRequest(NodeSource.url, listener, errorListener);
        requestQueue.add(request);
    }
}
