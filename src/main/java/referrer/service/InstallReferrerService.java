/*
 * Marker type for the install referrer Binder interface, with no methods of its own.
 */
package referrer.service;

import android.os.IInterface;

public interface InstallReferrerService extends IInterface {
}
