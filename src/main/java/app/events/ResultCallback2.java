/*
 * Hand-written Binder interface for one call that carries an optional Bundle. ResultListener is
 * the receiving stub: it registers under DESCRIPTOR and unpacks incoming transactions into
 * onResult. Proxy is the sender's view of a remote binder and writes the same token, a presence
 * flag and the bundle, so both sides must keep that layout. asInterface chooses between them and
 * returns the listener itself when the binder lives in the same process.
 */
package app.events;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the payment service hands its result bundle back to the app that
 * started the payment.
 */
public interface ResultCallback2 extends IInterface {

    String DESCRIPTOR = "ir.dorrora.mobilepayment.ResultCallback";
    int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

    void onResult(Bundle result) throws RemoteException;

    /**
     * The receiving side: extend it and implement onResult.
     */
    abstract class ResultListener extends Binder implements ResultCallback2 {

        public ResultListener() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object, so
            // in-process callers skip the Parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        public static ResultCallback2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from another process has no local interface here, so it falls through to a
            // Proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ResultCallback2) {
                return (ResultCallback2) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onResult) {
                // Rejects a transaction whose interface token is not DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                // The leading int says whether a bundle follows: 0 means null, and any other value
                // means a parcelled Bundle comes next, matching Proxy.onResult.
                Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                onResult(result);
                reply.writeNoException();
                return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    final class Proxy implements ResultCallback2 {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onResult(Bundle result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                if (result != null) {
                    data.writeInt(1);
                    result.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Flags 0 makes the call wait for the reply, and readException rethrows an
                // exception the receiver reported.
                remote.transact(TRANSACTION_onResult, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
