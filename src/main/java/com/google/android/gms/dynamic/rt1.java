/*
 * Immutable value describing one exception in a nested report: its type, reason, stack frames, an
 * optional cause of the same kind, and an overflow count. The accessors a through e expose those
 * fields to the du1 base type. equals and hashCode compare through those accessors, so this object
 * equals any b_2 implementation that returns the same values.
 */
package com.google.android.gms.dynamic;

public final class rt1 extends du1.e.d.a.b.b_2 {
    public final du1.e.d.a.b.b_2 causedBy;
    public final eu1<du1.e.d.a.b.d_2.a_2> frames;
    public final String type;
    public final String reason;
    public final int overflowCount;

    public rt1(String str, String str2, eu1 eu1Var, du1.e.d.a.b.b_2 bVar, int i) {
        this.type = str;
        this.reason = str2;
        this.frames = eu1Var;
        this.causedBy = bVar;
        this.overflowCount = i;
    }

    @Override
    public du1.e.d.a.b.b_2 a() {
        return this.causedBy;
    }

    @Override
    public eu1<du1.e.d.a.b.d_2.a_2> b() {
        return this.frames;
    }

    @Override
    public int c() {
        return this.overflowCount;
    }

    @Override
    public String d() {
        return this.reason;
    }

    @Override
    public String e() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // type and frames are compared without a null check, so both must be non-null; reason and
        // causedBy may be null and then match only another null.
        if (obj instanceof du1.e.d.a.b.b_2) {
            du1.e.d.a.b.b_2 other = (du1.e.d.a.b.b_2) obj;
            if (this.type.equals(other.e())) {
                String str = this.reason;
                if (str == null ? other.d() == null : str.equals(other.d())) {
                    if (this.frames.equals(other.b())) {
                        du1.e.d.a.b.b_2 cause = this.causedBy;
                        if (cause == null ? other.a() == null : cause.equals(other.a())) {
                            if (this.overflowCount == other.c()) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in the order type, reason, frames, causedBy, overflowCount by XOR
        // and then multiplying by 1000003, with a null reason or cause counting as 0;
        // overflowCount is XORed in last with no multiply.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int hashCode2 = (this.frames.hashCode() ^ ((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003)) * 1000003;
        du1.e.d.a.b.b_2 cause = this.causedBy;
        return ((hashCode2 ^ (cause != null ? cause.hashCode() : 0)) * 1000003) ^ this.overflowCount;
    }

    @Override
    public String toString() {
        // The output takes the form Exception{type=..., reason=..., frames=..., causedBy=...,
        // overflowCount=N}, with vo.p starting the builder and vo.j finishing it.
        StringBuilder builder = vo.p("Exception{type=");
        builder.append(this.type);
        builder.append(", reason=");
        builder.append(this.reason);
        builder.append(", frames=");
        builder.append(this.frames);
        builder.append(", causedBy=");
        builder.append(this.causedBy);
        builder.append(", overflowCount=");
        return vo.j(builder, this.overflowCount, "}");
    }
}
