package callback;

import brisaro.grew.subflowervpn.bean.NDBean;

/**
 * Told when a row of the node list is tapped.
 */
public interface EventReceiver {
    void onNodeSelected(NDBean.QData q);
}
