/*
 * Server-side Binder base for the install referrer interface. It serves as its own binder, and
 * DEFAULT_FLAGS is fixed at 0.
 */
package referrer.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerService, IInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }
}
