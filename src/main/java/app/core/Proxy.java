package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.obf.Decrypter;

public interface Proxy extends IInterface {
    void sendStrings(String[] propertyIds) throws RemoteException;
    
    abstract class Stub extends Binder implements Proxy {
        public static Proxy asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface descriptor = binder.queryLocalInterface(Decrypter.decrypt(""));
            if (descriptor != null && descriptor instanceof Proxy) {
                return (Proxy) descriptor;
            }
            return new RemoteProxy(binder);
        }

        public static final class RemoteProxy implements Proxy {
            public IBinder remote;

            public RemoteProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final void sendStrings(String[] propertyIds) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Decrypter.decrypt(""));
                    data.writeStringArray(propertyIds);
                    remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
