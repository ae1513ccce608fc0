package testutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.bean.NDBean;
import nodes.NodeSource;

/** Node lists as the config answer fills them, and a clean NodeSource per test. */
public final class Nodes {
    public static NDBean country(String name, int... ports) {
        List<NDBean.QData> cities = new ArrayList<>();
        for (int port : ports) {
            cities.add(new NDBean.QData(name, "127.0.0.1", name + "-" + port, String.valueOf(port), null, -1L, "tcp", R.drawable.ic_os_xiaoma_line));
        }
        return new NDBean(R.drawable.ic_os_xiaoma_line, -1L, name, cities);
    }

    public static void fill(NDBean... countries) {
        NodeSource.primaryNodes = new ArrayList<>(Arrays.asList(countries));
        NodeSource.tertiaryNodes = new ArrayList<>(Arrays.asList(countries));
        NodeSource.secondaryNodes = new ArrayList<>(Arrays.asList(countries));
        NodeSource.selected = null;
        NodeSource.mode = 0;
        NodeSource.state = 0;
    }
}
