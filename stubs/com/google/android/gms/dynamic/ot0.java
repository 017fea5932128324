package com.google.android.gms.dynamic;

// Stand-in for an enum of the measurement SDK: only the values mt0 checks.
public enum ot0 {
    RADS,
    PROVISIONING
}
