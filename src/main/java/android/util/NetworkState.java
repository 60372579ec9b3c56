package android.util;

import java.net.InetAddress;

/**
 * The network the call engine is told about: connection type, local address and MAC.
 */
public class NetworkState {

    public static final NetworkState NO_NETWORK = new NetworkState(-1, null, null);

    public final int mType;
    public final InetAddress mAddress;
    public final String mMac;

    public NetworkState(int type, InetAddress address, String mac) {
        mType = type;
        mAddress = address;
        mMac = mac;
    }

    @Override
    public String toString() {
        return "NetworkState{type=" + mType + ", address=" + mAddress + ", mac=" + mMac + "}";
    }
}
