/*
 * Click handler shared by three screens, where action picks the concrete activity type that the
 * host is cast to and closed. Actions 0 and 1 only finish their screen. Any other action also
 * posts a MessageEvent of type 4 with key_bool set to true on the default EventBus, after finish()
 * has been requested.
 */
package app.ui;

import android.view.View;

import app.activity.BaseActivity;
import app.activity.MessageEvent;

import eventbus.EventBus;

import brisaro.grew.subflowervpn.ui.BdiwwpActivity;
import brisaro.grew.subflowervpn.ui.BvxjpaActivity;
import brisaro.grew.subflowervpn.ui.YrcwufActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be the activity type that matches action, or the cast in onClick throws
     * ClassCastException. For example, action 1 needs a BvxjpaActivity and any action above 1
     * needs a YrcwufActivity.
     */
    public final BaseActivity host;

    public NavClickListener(BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BdiwwpActivity bdiwwpActivity = (BdiwwpActivity) this.host;
                Intrinsics.checkNotNullParameter(bdiwwpActivity, "this$0");
                bdiwwpActivity.finish();
                return;
            case 1:
                BvxjpaActivity bvxjpaActivity = (BvxjpaActivity) this.host;
                Intrinsics.checkNotNullParameter(bvxjpaActivity, "this$0");
                bvxjpaActivity.finish();
                return;
            default:
                YrcwufActivity yrcwufActivity = (YrcwufActivity) this.host;
                Intrinsics.checkNotNullParameter(yrcwufActivity, "this$0");
                yrcwufActivity.finish();
                EventBus dispatcher = EventBus.getDefault();
                MessageEvent busEvent = new MessageEvent(4);
                // The flag is put in extras before post, so subscribers see it set.
                busEvent.extras.putBoolean("key_bool", true);
                dispatcher.post(busEvent);
                return;
        }
    }
}
