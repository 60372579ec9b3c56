/*
 * Host-side hooks that receive the call session table and look up a contact avatar by remote URI.
 */
package vulture.module.call;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.valvirex.module.call.data.CallSession;

public interface CallModuleProcessor$Callback
{
    void handleObserverChanged(SparseArray<CallSession> sessions);
    Drawable getContactAvatar(String remoteURI);
}
