package com.google.android.gms.dynamic;

import java.util.List;

// Stand-in for a command handler of the measurement SDK's tag runtime: a = run a named command.
public abstract class zo0 {
    public abstract so0 a(String name, nt0 scope, List<so0> args);
}
