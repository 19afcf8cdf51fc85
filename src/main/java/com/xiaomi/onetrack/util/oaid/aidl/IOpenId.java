/*
 * Binder interface for an identifier service that offers OAID, VAID, AAID, a sub-OID and a
 * track-limited flag. OpenIdStub dispatches incoming transactions to the abstract methods by code,
 * and OpenIdProxy sends the same codes from the client, so both sides must keep one numbering: 1
 * getOaid, 2 getVaid, 3 isTrackLimited, 4 getAaid, 5 getSubOid. asInterface returns the local
 * object or a proxy depending on where the binder lives. Each call sends the interface token first
 * and, for codes 4 and 5, one string argument after it.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ijiami_1011.s.s.s;

public interface IOpenId extends IInterface {

    String getOaid();

    String getVaid();

    String getAaid(String pkgName);

    String getSubOid(String colonSeperatedPkgAndSignList);

    boolean isTrackLimited();

    public abstract class OpenIdStub extends Binder implements IOpenId {

        public static IOpenId asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iface = obj.queryLocalInterface(s.d(new byte[]{}, ""));
            if (iface != null && (iface instanceof IOpenId)) {
                return (IOpenId) iface;
            } else {
                return new OpenIdProxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // The proxy writes this same descriptor as its interface token, so enforceInterface
            // passes only for calls made through this interface.
            String descriptor = s.d(new byte[]{}, "");
            String result;
            switch (code) {
                // INTERFACE_TRANSACTION is Binder's built-in descriptor query; replying with the
                // descriptor lets a client check what it is bound to.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    // enforceInterface throws SecurityException on a token mismatch, before any
                    // method runs.
                    data.enforceInterface(descriptor);
                    result = getOaid();
                    // The reply layout, writeNoException followed by the value, matches what the
                    // proxy reads with readException followed by readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    result = getVaid();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    // The boolean travels as an int, 1 for true and 0 for false; the proxy treats
                    // any non-zero value as true.
                    int limited = isTrackLimited() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(limited);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    // Codes 4 and 5 read one string argument after the token, in the order the
                    // proxy writes it.
                    result = getAaid(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    result = getSubOid(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
            }
            // Unrecognized codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class OpenIdProxy implements IOpenId {
            private IBinder remote;

            public OpenIdProxy(IBinder remote) {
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
                // Null is returned when the call fails; the exception is only printed.
                String result = null;
                try {
                    parcel.writeInterfaceToken(s.d(new byte[]{}, ""));

                    remote.transact(1, parcel, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Recycling in finally returns both pooled parcels even when transact throws.
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }

            @Override
            public String getVaid() {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try {
                    parcel.writeInterfaceToken(s.d(new byte[]{}, ""));

                    remote.transact(2, parcel, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }

            @Override
            public boolean isTrackLimited() {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Defaults to false, and any Throwable is swallowed with no logging, so a failed
                // call reads as not limited.
                boolean result = false;
                try {
                    parcel.writeInterfaceToken(s.d(new byte[]{}, ""));

                    remote.transact(3, parcel, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;

                } catch (Throwable t) {
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }

            @Override
            public String getAaid(String pkgName) {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try {
                    parcel.writeInterfaceToken(s.d(new byte[]{}, ""));
                    // The package name is the only argument and must follow the token, as
                    // OpenIdStub reads it for code 4.
                    parcel.writeString(pkgName);

                    remote.transact(4, parcel, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }

            @Override
            public String getSubOid(String colonSeperatedPkgAndSignList) {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try {
                    parcel.writeInterfaceToken(s.d(new byte[]{}, ""));
                    // Sent unchanged as one string; the stub hands it to getSubOid for code 5.
                    parcel.writeString(colonSeperatedPkgAndSignList);

                    remote.transact(5, parcel, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }
        }
    }
}
