/*
 * Exercises the call processor's session bookkeeping. Engine state strings are fed to
 * onCallStateChanged, and the results are read back through its query methods. The CallSession
 * messages it posts on code 3004 of a fresh bus are also checked. Each message is recorded as
 * "callIndex state reason", so one string comparison checks both the order and the content of the
 * reports.
 */
package vulture.module.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.library.android.widget.basic.config.WidgetsPropertiesUtils;
import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.CallSession;
import com.valvirex.msg.Rxbus;
import com.valvirex.msg.Rxbus$Builder;
import com.valvirex.sdk.module.config.ProfileInfoImpl;
import com.zennotec.android.commons.log.AppLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallModuleProcessorTest {

    private final List<String> states = new ArrayList<>();
    private CallModuleProcessor processor;

    @Before
    public void setUp() {
        // as the app's start does before it starts the SDK
        AppLog.init(RuntimeEnvironment.getApplication());
        WidgetsPropertiesUtils.init(RuntimeEnvironment.getApplication());
        // A new bus per test keeps subscriptions and messages from one test out of the next.
        Rxbus bus = new Rxbus$Builder().build();
        // The subscription is made before the processor exists, so no message it posts can be
        // missed.
        bus.observe(3004).subscribe(m -> {
            CallSession s = (CallSession) m.obj();
            states.add(s.callIndex + " " + s.state() + " " + s.reason());
        });
        // The third argument is null. The callback ignores session changes and returns no avatar,
        // so only the bus and the query methods are observed.
        processor = new CallModuleProcessor(RuntimeEnvironment.getApplication(), bus, null, new ProfileInfoImpl(),
                new CallModuleProcessor$Callback() {
                    @Override
                    public void handleObserverChanged(SparseArray<CallSession> sessions) {
                    }

                    @Override
                    public Drawable getContactAvatar(String remoteURI) {
                        return null;
                    }
                });
    }

    @Test
    public void incomingSessionGoesThroughTheEngineStates() {
        // Adding an incoming session posts nothing by itself; the expected list begins with the
        // CONNECTED report.
        processor.addIncomingCallSession(5, new CallInfo("9001", "PeerType_Peer", "CallMode_AudioVideo"));
        assertTrue(processor.isOnReceivingIncomingCall());
        assertFalse(processor.isOutgoing());
        processor.onCallStateChanged(5, "CALL_STATE_CONNECTED", "", "m", "9001", "");
        assertTrue(processor.isInMutualCall());
        assertFalse(processor.isOnReceivingIncomingCall());
        processor.onCallStateChanged(5, "CALL_STATE_DISCONNECTED", "BYE", "m", "9001", "");
        assertFalse(processor.isInMutualCall());
        // The empty reason of the connected report leaves a trailing space, which is why
        // "CONNECTED ," appears before the comma.
        assertEquals("[5 CALL_STATE_CONNECTED , 5 CALL_STATE_DISCONNECTED BYE]", states.toString());
    }

    @Test
    public void unknownCallIsReportedOnlyWhenItDisconnects() {
        // Index 9 was never added, so this connect posts nothing. The later disconnect is reported
        // with callIndex -1 rather than 9.
        processor.onCallStateChanged(9, "CALL_STATE_CONNECTED", "", "m", "9001", "");
        processor.onCallStateChanged(9, "CALL_STATE_DISCONNECTED", "BUSY", "m", "9001", "");
        assertEquals("[-1 CALL_STATE_DISCONNECTED BUSY]", states.toString());
    }
}
