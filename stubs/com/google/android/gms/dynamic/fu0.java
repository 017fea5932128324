package com.google.android.gms.dynamic;

// Stand-in for a generated message type of the measurement SDK, which the code only names.
public final class fu0 {
}
