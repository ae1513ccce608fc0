package app.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import appcontext.ContextHolder;
import brisaro.grew.subflowervpn.R;
import brisaro.grew.subflowervpn.bean.Ihmabean;
import brisaro.grew.subflowervpn.bean.NDBean;
import brisaro.grew.subflowervpn.bean.UmamgBean;
import nodes.NodeSource;

/**
 * Turns the config server's answers into the node lists and checks the status answer.
 */
public final class ConfigHelper {
    private ConfigHelper() {
    }

    /**
     * Builds the three node lists (by group mode 0..2, each sorted by the group's order) and replaces
     * NodeSource's lists with them; an empty list is stored as null. Throws when the answer is not a
     * 200 with data, or when no server comes out of it.
     */
    public static void apply(Ihmabean bean) {
        if (bean.getCode() != 200 || bean.getData() == null || bean.getData().getR() == null || bean.getData().getD() == null) {
            throw new IllegalStateException("no node data");
        }
        Context context = ContextHolder.applicationContext();
        List<List<Ihmabean.R>> groups = new ArrayList<>();
        for (int m = 0; m < 3; m++) {
            groups.add(new ArrayList<>());
        }
        for (Ihmabean.R r : bean.getData().getR()) {
            if (r.getQ() && r.getM() >= 0 && r.getM() < 3) {
                groups.get(r.getM()).add(r);
            }
        }
        List<List<NDBean>> lists = new ArrayList<>();
        int servers = 0;
        for (List<Ihmabean.R> mode : groups) {
            mode.sort(Comparator.comparingInt(Ihmabean.R::getH));
            List<NDBean> list = new ArrayList<>();
            for (Ihmabean.R r : mode) {
                int icon = r.getI() == null ? 0 : context.getResources().getIdentifier(r.getI(), "drawable", context.getPackageName());
                if (icon == 0) {
                    icon = R.drawable.ic_os_xiaoma_line;
                }
                List<NDBean.QData> qList = new ArrayList<>();
                for (Ihmabean.D d : bean.getData().getD()) {
                    if (d.getT() == r.getA()) {
                        qList.add(new NDBean.QData(r.getK(), d.getS() + "." + d.getJ() + "." + d.getW() + "." + d.getO(),
                                r.getZ(), String.valueOf(d.getB()), null, -1L, d.getU() ? "udp" : "tcp", icon));
                    }
                }
                if (!qList.isEmpty()) {
                    list.add(new NDBean(icon, -1L, r.getK(), qList));
                    servers += qList.size();
                }
            }
            lists.add(list.isEmpty() ? null : list);
        }
        if (servers == 0) {
            throw new IllegalStateException("no servers");
        }
        NodeSource.primaryNodes = lists.get(0);
        NodeSource.tertiaryNodes = lists.get(1);
        NodeSource.secondaryNodes = lists.get(2);
    }

    /**
     * Rule n of the status answer: 0 needs data.w and 1 needs data.l non-empty with every s, b, y, n
     * non-blank; 2 needs data.u and data.o present. Any other n fails.
     */
    public static boolean checkNode(UmamgBean bean, int n) {
        UmamgBean.Data data = bean.getData();
        if (data == null) {
            return false;
        }
        switch (n) {
            case 0:
                return filled(data.getW(), w -> new String[]{w.getS(), w.getB(), w.getY(), w.getN()});
            case 1:
                return filled(data.getL(), l -> new String[]{l.getS(), l.getB(), l.getY(), l.getN()});
            case 2:
                return data.getU() != null && data.getO() != null;
            default:
                return false;
        }
    }

    /** True when the list is non-empty and every entry's fields are non-blank. */
    private static <T> boolean filled(List<T> list, Function<T, String[]> fields) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (T entry : list) {
            if (entry == null) {
                return false;
            }
            for (String s : fields.apply(entry)) {
                if (s == null || s.trim().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }
}
