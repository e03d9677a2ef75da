/*
 * Binder plumbing for a service client: a Parcelable request carrying one name, a proxy tagged
 * with the service descriptor, a client that wraps its IBinder in that proxy, and a stub that
 * turns callback transactions into a task result or exception.
 */
package gmsclient

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import binder.BinderProxyBase
import com.google.android.gms.common.internal.BaseGmsClient
import tasks.TaskCompletion

class ServiceApi(@JvmField val name: String)

class ServiceRequest(@JvmField val name: String) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes only name; createFromParcel reads it back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceRequest> {
            // !! throws if the parcel held a null string.
            override fun createFromParcel(p: Parcel) = ServiceRequest(p.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ServiceRequest>(size)
        }
    }
}

class ServiceBinder(remote: IBinder) : BinderProxyBase(remote, DESCRIPTOR) {
    companion object {
        const val DESCRIPTOR = "gmsclient.IServiceApi"
    }
}

class ServiceClient(binder: IBinder) : BaseGmsClient(binder) {
    override fun createServiceInterface(binder: IBinder) = ServiceBinder(binder)
}

// completes the task with the answer when its status is the success status
class ResultCallbackStub(private val completion: TaskCompletion, private val success: Int) : Binder(DESCRIPTOR) {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Only code 1 is handled here; other codes fall through to Binder's default handling.
        if (code != 1) return super.onTransact(code, data, reply, flags)
        // Throws SecurityException when the sender wrote a different interface token.
        data.enforceInterface(DESCRIPTOR)
        val status = data.readInt()
        if (status == success) {
            // After the status comes an int flag: 0 means a null result, otherwise a
            // ServiceRequest follows, the layout ParcelUtil.writeParcelable produces.
            completion.setResult(if (data.readInt() != 0) ServiceRequest.CREATOR.createFromParcel(data) else null)
        } else {
            // On failure a message string follows the status, so status 8 becomes a message
            // starting with status 8.
            completion.setException(RemoteException("status " + status + ": " + data.readString()))
        }
        // Code 1 counts as handled whether it carried a result or an error.
        return true
    }

    companion object {
        const val DESCRIPTOR = "gmsclient.IResultCallback"
    }
}
