/*
 * Maps 25 slots into typed references for ResultBinding. These cover four rows named server,
 * duration, download and upload, a further row in slot 24, a LinearLayout and an included title
 * bar. The superclass receives the server name, duration time, download and upload text views, the
 * slot 2 row and the title bar; the other child slots are cast and dropped. invalidateAll,
 * executeBindings and hasPendingBindings act on this binding's flags and then on the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brisaro.grew.subflowervpn.R;

public final class SpeedInfoBinding extends ResultBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeInfo;
    public static final SparseIntArray viewIdMap;
    static {
      // This 25 must match the count passed to mapBindings in the constructor, and both must
      // exceed the highest slot used, 24.
      includeInfo = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
      String[] includeLayouts = {"layout_titlebar"};
      int[] includeIds = {3};
      int[] includeLayoutIds = {R.layout.layout_titlebar};
      // Index 1 places the include inside the slot 1 LinearLayout, and the title bar binding fills
      // slot 3.
      includeInfo.setIncludes(1, includeIds, includeLayoutIds, includeLayouts);
      viewIdMap = new SparseIntArray();
      // Each row takes five consecutive slots in the order rl, title_rl, dian, title, value view;
      // for example server uses 4 to 8 and upload 19 to 23, leaving 24 for yiubv_g_rl.
      viewIdMap.put(R.id.yiubv_server_rl, 4);
      viewIdMap.put(R.id.yiubv_server_title_rl, 5);
      viewIdMap.put(R.id.yiubv_server_dian, 6);
      viewIdMap.put(R.id.yiubv_server_title, 7);
      viewIdMap.put(R.id.yiubv_server_name, 8);
      viewIdMap.put(R.id.yiubv_duration_rl, 9);
      viewIdMap.put(R.id.yiubv_duration_title_rl, 10);
      viewIdMap.put(R.id.yiubv_duration_dian, 11);
      viewIdMap.put(R.id.yiubv_duration_title, 12);
      viewIdMap.put(R.id.yiubv_duration_time, 13);
      viewIdMap.put(R.id.yiubv_download_rl, 14);
      viewIdMap.put(R.id.yiubv_download_title_rl, 15);
      viewIdMap.put(R.id.yiubv_download_dian, 16);
      viewIdMap.put(R.id.yiubv_download_title, 17);
      viewIdMap.put(R.id.yiubv_download_tv, 18);
      viewIdMap.put(R.id.yiubv_upload_rl, 19);
      viewIdMap.put(R.id.yiubv_upload_title_rl, 20);
      viewIdMap.put(R.id.yiubv_upload_dian, 21);
      viewIdMap.put(R.id.yiubv_upload_title, 22);
      viewIdMap.put(R.id.yiubv_upload_tv, 23);
      viewIdMap.put(R.id.yiubv_g_rl, 24);
    }
    /**
     * Every bit starts set, so hasPendingBindings reports pending work until a method below
     * overwrites the flags.
     */
    public long mDirtyFlags = -1L;

    public SpeedInfoBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 25, includeInfo, viewIdMap));
    }

    private SpeedInfoBinding(View root, Object[] bindings) {
      // Slots 1 and 2 have no viewIdMap entry or include, so mapBindings fills them from the
      // layout's own binding tags.
      super(null, root
          , (TextView) bindings[18], (TextView) bindings[13]
          , (RelativeLayout) bindings[2], (TextView) bindings[8]
          , (TitlebarBinding) bindings[3], (TextView) bindings[23]);
        // The remaining mapped views are only type-checked here.
        View downloadDot = (View) bindings[16];
        RelativeLayout downloadLayout = (RelativeLayout) bindings[14];
        TextView downloadTitle = (TextView) bindings[17];
        RelativeLayout downloadTitleLayout = (RelativeLayout) bindings[15];
        View durationDot = (View) bindings[11];
        RelativeLayout durationLayout = (RelativeLayout) bindings[9];
        TextView durationTitle = (TextView) bindings[12];
        RelativeLayout durationTitleLayout = (RelativeLayout) bindings[10];
        RelativeLayout gLayout = (RelativeLayout) bindings[24];
        View serverDot = (View) bindings[6];
        RelativeLayout serverLayout = (RelativeLayout) bindings[4];
        TextView serverTitle = (TextView) bindings[7];
        RelativeLayout serverTitleLayout = (RelativeLayout) bindings[5];
        View uploadDot = (View) bindings[21];
        RelativeLayout uploadLayout = (RelativeLayout) bindings[19];
        TextView uploadTitle = (TextView) bindings[22];
        RelativeLayout uploadTitleLayout = (RelativeLayout) bindings[20];
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The three tag clears cover slot 0, slot 1 and the rootRow view, removing the markers
        // mapBindings used to find them.
        this.rootRow.setTag(null);
        // Link the included title bar back to this binding.
        androidx.databinding.ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            titleBar.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The title bar's rebind requests are routed here through mContainingBinding, so its
        // pending work runs as part of this pass.
        titleBar.executeBindingsInternal();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the title bar as well means a full refresh reaches both bindings, and its
        // request comes back through this binding because of the link set in the constructor.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for this binding even when its own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
