package com.google.android.gms.dynamic;

// Stand-in for Firebase Crashlytics' CrashlyticsReport, with the nested types of its
// Session.Event.Application.Execution that rt1 and st1 use.
public abstract class du1 {
    public interface e {
        interface d {
            interface a {
                interface b {
                    // Execution.Exception: a = causedBy, b = frames, c = overflowCount, d = reason,
                    // e = type.
                    abstract class b_2 {
                        public abstract b_2 a();

                        public abstract eu1<d_2.a_2> b();

                        public abstract int c();

                        public abstract String d();

                        public abstract String e();
                    }

                    // Execution.Signal: a = address, b = code, c = name.
                    abstract class c {
                        public abstract long a();

                        public abstract String b();

                        public abstract String c();
                    }

                    // Execution.Thread and its Frame.
                    interface d_2 {
                        interface a_2 {
                        }
                    }
                }
            }
        }
    }
}
