/*
 * Client-side binder glue for a remote app ID service. asInterface turns an IBinder into an
 * IAppIdProvider, and AppIdProxy.queryAppId packs three strings into transaction code 1 and reads
 * back one string. AppIdStub defines no transaction handling of its own, so it serves only as the
 * entry point for clients.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ijiami_1011.s.s.s;

public interface IAppIdProvider extends IInterface {
    abstract class AppIdStub  extends Binder implements IAppIdProvider {

        public static IAppIdProvider asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process;
            // that object is then used directly, and otherwise calls go through AppIdProxy.
            IInterface iface = obj.queryLocalInterface(s.d(new byte[]{}, ""));
            if (iface != null && (iface instanceof IAppIdProvider)) {
                return (IAppIdProvider) iface;
            } else {
                return new AppIdProxy(obj);
            }
        }


        public static class AppIdProxy implements IAppIdProvider {
            public IBinder remote;

            public AppIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }


            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            public String queryAppId(String userId, String supportSelfRenewing, String isSupportOAIDCollectionPolicy) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String retValue = null;
                try {
                    // The token must match the descriptor the service enforces, and the three
                    // strings are written in the order the service reads them.
                    data.writeInterfaceToken(s.d(new byte[]{}, ""));
                    data.writeString(userId);
                    data.writeString(supportSelfRenewing);
                    data.writeString(isSupportOAIDCollectionPolicy);
                    remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the service reported; it and transport
                    // errors are caught below, leaving retValue null.
                    reply.readException();
                    retValue = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Parcels come from a shared pool, so both are returned in finally on every
                    // path.
                    data.recycle();
                    reply.recycle();
                }
                return retValue;
            }


        }
    }
}
