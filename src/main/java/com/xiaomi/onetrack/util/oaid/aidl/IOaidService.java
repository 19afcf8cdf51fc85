/*
 * Declares a remote OAID service with two calls and provides OaidProxy, which sends them over an
 * IBinder. Code 1 returns the OAID string, and code 2 returns a track-limited flag encoded as an
 * int. No stub is defined, so an OaidProxy is built directly from a binder the caller already
 * holds.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ijiami_1011.s.s.s;

public interface IOaidService extends IInterface {

    String getOaid();

    boolean isOaidTrackLimited();


    final class OaidProxy implements IOaidService {
        private IBinder remote;

        public OaidProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }


        @Override
        public String getOaid() {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // Stays null if the transaction or readException throws; every Throwable is caught, so
            // the recycle calls below always run.
            String result = null;
            try {
                parcel.writeInterfaceToken(s.d(new byte[]{}, ""));

                remote.transact(1, parcel, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            parcel.recycle();
            reply.recycle();
            return result;
        }

        @Override
        public boolean isOaidTrackLimited() {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // Any non-zero int means limited; if anything throws, the catch sets false, so a
            // failed call reports not limited.
            boolean result = true;
            try {
                parcel.writeInterfaceToken(s.d(new byte[]{}, ""));

                remote.transact(2, parcel, reply, 0);
                reply.readException();
                result = reply.readInt() != 0;
            } catch (Throwable t) {
                result = false;
            }
            parcel.recycle();
            reply.recycle();
            return result;
        }
    }


}
