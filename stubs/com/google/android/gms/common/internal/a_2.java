// Stand-in for an outside client library's base service client: q() gives the service interface over its binder.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class a_2 {
    private final IBinder a;
    private IInterface b;

    protected a_2(IBinder binder) {
        a = binder;
    }

    protected abstract IInterface c(IBinder binder);

    public final synchronized IInterface q() {
        if (b == null) b = c(a);
        return b;
    }
}
