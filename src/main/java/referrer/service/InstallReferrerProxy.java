/*
 * Client-side Binder proxy for the install referrer service. It writes a Bundle into a Parcel
 * under the service's interface token, calls transaction 1 on the remote binder and reads the
 * Bundle back from the reply.
 */
package referrer.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import parcel.ParcelUtils;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {
    public final IBinder remote;

    public InstallReferrerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // 1 marks that a Bundle follows. A null bundle throws on the next line.
        data.writeInt(1);
        bundle.writeToParcel(data, ParcelUtils.flags);
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // The reply is recycled here only on failure. On success it is read below and recycled
            // afterwards, and data is recycled in both cases.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        // A zero presence flag in the reply gives null.
        Bundle result = (Bundle) (reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null);
        reply.recycle();
        return result;
    }
}
