package com.google.android.gms.dynamic;

// Stand-in for a marker class of the measurement SDK, which bt0's and st0's constructors ignore.
public final class us0 {
}
