package app.ui;

import com.android.volley.Response;

import brisaro.grew.subflowervpn.ui.PfhbawActivity;

/**
 * Answer of the splash status request: checks it, and once it is loaded asks for the node list.
 */
public final class ResponseHandler implements Response.Listener<String> {
    public final PfhbawActivity activity;

    public ResponseHandler(PfhbawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        new StatusCheckLambda(activity).invoke(response);
        if (activity.loaded) {
            activity.loadNodes();
        }
    }
}
