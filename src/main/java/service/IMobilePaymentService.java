/*
 * Defines a Binder interface with one call, together with its two sides. Stub.asInterface hands a
 * client either the service object itself, when it lives in the same process, or a Proxy. The
 * Proxy packs the bundle and callback into a Parcel in a fixed order, and Stub.onTransact unpacks
 * them in that same order before it calls the service's implementation.
 */
package service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.events.ResultCallback2;

/**
 * Binder interface of the payment service: a bound client starts a payment with its parameters
 * and gets the result through the callback.
 */
public interface IMobilePaymentService extends IInterface {

    /**
     * Written first in every request and checked on receipt, so a parcel meant for another
     * interface is rejected.
     */
    String DESCRIPTOR = "ir.dorrora.mobilepayment.IMobilePaymentService";
    int TRANSACTION_startPaymentProcess = IBinder.FIRST_CALL_TRANSACTION;

    void startPaymentProcess(Bundle bundle, ResultCallback2 callback) throws RemoteException;

    abstract class Stub extends Binder implements IMobilePaymentService {

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a local stub is returned as is, so calls skip parceling; any
         * other binder is wrapped in a Proxy.
         */
        public static IMobilePaymentService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMobilePaymentService) {
                return (IMobilePaymentService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_startPaymentProcess) {
                data.enforceInterface(DESCRIPTOR);
                // The int flag mirrors the proxy: 1 means a bundle follows, 0 means null.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                ResultCallback2 callback = ResultCallback2.ResultListener.asInterface(data.readStrongBinder());
                startPaymentProcess(bundle, callback);
                // Writing no exception lets the proxy's readException return normally.
                reply.writeNoException();
                return true;
            }
            // Codes other than the one call go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    final class Proxy implements IMobilePaymentService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void startPaymentProcess(Bundle bundle, ResultCallback2 callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // Token, bundle flag and bundle, then the callback binder: this order must match
                // the reads in onTransact.
                data.writeInterfaceToken(DESCRIPTOR);
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                // Flag 0 makes the call synchronous, so it blocks until the remote side has
                // returned.
                remote.transact(TRANSACTION_startPaymentProcess, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled in finally, so a thrown RemoteException does not leak
                // them.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
