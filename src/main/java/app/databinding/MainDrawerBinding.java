/*
 * Maps a drawer layout's 31 views into typed references for DrawerMenuBinding and keeps a
 * dirty-flag word with no variable bindings behind it. The static viewIdMap ties each view id to a
 * slot in the array mapBindings returns. The private constructor casts those slots and hands 26 of
 * them to the superclass in its parameter order, not slot order. After mapping it clears the
 * root's tag, registers the binding on the root view and marks it dirty, and executeBindings only
 * resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import brisaro.grew.subflowervpn.R;

public final class MainDrawerBinding extends DrawerMenuBinding  {

    /**
     * Slot numbers run 1 to 30 with no gaps or repeats, and slot 0 is left for the root, which is
     * why the constructor asks mapBindings for 31 slots. Adding a view needs a new slot here, a
     * larger count and a matching cast.
     */
    public static final SparseIntArray viewIdMap;
    static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.htablin, 1);
      viewIdMap.put(R.id.hbar_1, 2);
      viewIdMap.put(R.id.hbar_2, 3);
      viewIdMap.put(R.id.hbar_3, 4);
      viewIdMap.put(R.id.hbar_4, 5);
      viewIdMap.put(R.id.hcrl, 6);
      viewIdMap.put(R.id.hc0, 7);
      viewIdMap.put(R.id.hc1, 8);
      viewIdMap.put(R.id.hc2_1, 9);
      viewIdMap.put(R.id.hc2_2, 10);
      viewIdMap.put(R.id.hc2_3, 11);
      viewIdMap.put(R.id.hc2_4, 12);
      viewIdMap.put(R.id.hzc2_img, 13);
      viewIdMap.put(R.id.hzc2_tv, 14);
      viewIdMap.put(R.id.htabrl, 15);
      viewIdMap.put(R.id.htab_auto, 16);
      viewIdMap.put(R.id.htab_auto_tv, 17);
      viewIdMap.put(R.id.htab_auto_dian, 18);
      viewIdMap.put(R.id.htab_tcp, 19);
      viewIdMap.put(R.id.htab_tcp_tv, 20);
      viewIdMap.put(R.id.htab_tcp_dian, 21);
      viewIdMap.put(R.id.htab_udp, 22);
      viewIdMap.put(R.id.htab_udp_tv, 23);
      viewIdMap.put(R.id.htab_udp_dian, 24);
      viewIdMap.put(R.id.hlistrl, 25);
      viewIdMap.put(R.id.hlist_icon, 26);
      viewIdMap.put(R.id.hlist_name, 27);
      viewIdMap.put(R.id.hlist_you, 28);
      viewIdMap.put(R.id.had_rl, 29);
      viewIdMap.put(R.id.h_nv, 30);
    }
    public long mDirtyFlags = -1L;

    public MainDrawerBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 31, null, viewIdMap));
    }

    private MainDrawerBinding(View root, Object[] bindings) {
      // Arguments follow the superclass parameter list: h_nv sits in slot 30 yet is the second
      // view passed, right after the root DrawerLayout in slot 0.
      super(null, root
          , (DrawerLayout) bindings[0], (NavigationView) bindings[30]
          , (ImageView) bindings[2], (ImageView) bindings[3]
          , (ImageView) bindings[4], (ImageView) bindings[5]
          , (RelativeLayout) bindings[7], (RelativeLayout) bindings[8]
          , (RelativeLayout) bindings[9], (RelativeLayout) bindings[10]
          , (RelativeLayout) bindings[11], (RelativeLayout) bindings[12]
          , (ImageView) bindings[26], (TextView) bindings[27]
          , (RelativeLayout) bindings[25], (RelativeLayout) bindings[16]
          , (View) bindings[18], (TextView) bindings[17]
          , (RelativeLayout) bindings[19], (View) bindings[21]
          , (TextView) bindings[20], (RelativeLayout) bindings[22]
          , (View) bindings[24], (TextView) bindings[23]
          , (ImageView) bindings[13], (TextView) bindings[14]);
        // The remaining mapped views are only type-checked here.
        RelativeLayout adLayout = (RelativeLayout) bindings[29];
        // A wrong view type in any of these slots throws ClassCastException during construction,
        // even though the locals are never read.
        RelativeLayout cardLayout = (RelativeLayout) bindings[6];
        ImageView listArrow = (ImageView) bindings[28];
        LinearLayout tabLinear = (LinearLayout) bindings[1];
        RelativeLayout tabLayout = (RelativeLayout) bindings[15];
        this.drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the single flag bit 0x1 and calls requestRebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so executing only clears the flags that make
            // hasPendingBindings report work.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
