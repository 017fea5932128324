package com.google.android.gms.dynamic;

public class vo {
    public static StringBuilder p(String start) {
        return new StringBuilder(start);
    }

    public static String l(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String j(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String k(StringBuilder builder, long value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
