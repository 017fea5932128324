/*
 * Immutable value holding a name, a code and a numeric address, exposed through the c(), b() and
 * a() accessors of its du1.e.d.a.b.c parent. Equality and hashing cover all three fields.
 */
package com.google.android.gms.dynamic;

public final class st1 extends du1.e.d.a.b.c {
    public final String a;
    public final String b;
    public final long c;

    public st1(String name, String code, long address, st1$a unused) {
        this.a = name;
        this.b = code;
        this.c = address;
    }

    @Override
    public long a() {
        return this.c;
    }

    @Override
    public String b() {
        return this.b;
    }

    @Override
    public String c() {
        return this.a;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison uses the accessors, so any du1.e.d.a.b.c with the same name, code and address
        // is equal, not just another st1; name and code must be non-null here.
        if (obj instanceof du1.e.d.a.b.c) {
            du1.e.d.a.b.c other = (du1.e.d.a.b.c) obj;
            if (this.a.equals(other.c()) && this.b.equals(other.b()) && this.c == other.a()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int nameHash = this.a.hashCode();
        int codeHash = this.b.hashCode();
        long address = this.c;
        // Each field is mixed in with multiplier 1000003, and the long address is folded to an int
        // by XORing its high 32 bits into its low 32 bits.
        return ((((nameHash ^ 1000003) * 1000003) ^ codeHash) * 1000003) ^ ((int) (address ^ (address >>> 32)));
    }

    @Override
    public String toString() {
        // Produces Signal{name=..., code=..., address=...} with the three fields in that order.
        StringBuilder sb = vo.p("Signal{name=");
        sb.append(this.a);
        sb.append(", code=");
        sb.append(this.b);
        sb.append(", address=");
        return vo.k(sb, this.c, "}");
    }
}
