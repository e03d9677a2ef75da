// Stand-in for the remote service process behind the client's binder: takes the one-way call and answers through the callback binder.
package remote

import android.os.Binder
import android.os.Parcel
import binder.ParcelUtil
import gmsclient.ResultCallbackStub
import gmsclient.ServiceBinder
import gmsclient.ServiceRequest

class StandInService : Binder(ServiceBinder.DESCRIPTOR) {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1 || flags and FLAG_ONEWAY == 0) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(ServiceBinder.DESCRIPTOR)
        val callback = data.readStrongBinder()
        val request = if (data.readInt() != 0) ServiceRequest.CREATOR.createFromParcel(data) else null
        val answer = Parcel.obtain()
        answer.writeInterfaceToken(ResultCallbackStub.DESCRIPTOR)
        if (request == null) {
            answer.writeInt(13)
            answer.writeString("no request")
        } else {
            answer.writeInt(0)
            ParcelUtil.writeParcelable(answer, request)
        }
        try {
            callback.transact(1, answer, null, FLAG_ONEWAY)
        } finally {
            answer.recycle()
        }
        return true
    }
}
