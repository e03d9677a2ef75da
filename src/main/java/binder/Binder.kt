/*
 * Helpers for client-side Binder calls: a proxy base that sends one-way transactions, and a writer
 * that puts a null marker before a Parcelable.
 */
package binder

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

open class BinderProxyBase(private val remote: IBinder, @JvmField val descriptor: String) : IInterface {
    override fun asBinder() = remote

    fun transactOneway(code: Int, data: Parcel) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            // The data parcel is recycled even when transact throws, so callers must not touch it
            // afterwards.
            data.recycle()
        }
    }
}

object ParcelUtil {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            // 0 marks null and 1 precedes the object's own fields; readers must check this int
            // first, as ResultCallbackStub does.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
