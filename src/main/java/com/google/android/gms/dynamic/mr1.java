/*
 * Immutable pair of a report and a session id, both required to be non-null. equals, hashCode and
 * toString use both values.
 */
package com.google.android.gms.dynamic;

import java.util.Objects;

public final class mr1 extends is1 {
    public final du1 a;
    public final String b;

    public mr1(du1 report, String sessionId) {
        // Each null argument throws NullPointerException naming that argument, so the accessors
        // never return null.
        Objects.requireNonNull(report, "Null report");
        this.a = report;
        Objects.requireNonNull(sessionId, "Null sessionId");
        this.b = sessionId;
    }

    @Override // com.google.android.gms.dynamic.is1
    public du1 a() {
        return this.a;
    }

    @Override // com.google.android.gms.dynamic.is1
    public String b() {
        return this.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any is1 can be equal to this one, and its values are read through its accessors rather
        // than its fields.
        if (obj instanceof is1) {
            is1 other = (is1) obj;
            if (this.a.equals(other.a()) && this.b.equals(other.b())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each part is XORed with the multiplier 1000003 between steps, so the order of report and
        // session id changes the result.
        return ((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode();
    }

    @Override
    public String toString() {
        // Produces CrashlyticsReportWithSessionId{report=..., sessionId=...}.
        StringBuilder builder = vo.p("CrashlyticsReportWithSessionId{report=");
        builder.append(this.a);
        builder.append(", sessionId=");
        return vo.l(builder, this.b, "}");
    }
}
