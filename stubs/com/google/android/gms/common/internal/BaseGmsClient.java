// Stand-in for an outside client library's base service client: getService() gives the service interface over its binder.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BaseGmsClient {
    private final IBinder binder;
    private IInterface service;

    protected BaseGmsClient(IBinder binder) {
        this.binder = binder;
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    /**
     * Builds the interface on first call with no connection check; the library throws when the
     * client is not connected.
     */
    public final synchronized IInterface getService() {
        if (service == null) service = createServiceInterface(binder);
        return service;
    }
}
