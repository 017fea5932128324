/*
 * Provides protobuf extension schemas: LITE_SCHEMA is a qw0, while FULL_SCHEMA is loaded
 * reflectively and stays null when that class cannot be created.
 */
package com.google.android.gms.dynamic;

public final class rw0 {
    public static final pw0<?> LITE_SCHEMA = new qw0();
    public static final pw0<?> FULL_SCHEMA;

    static {
        pw0 schema = null;
        try {
            schema = (pw0) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        FULL_SCHEMA = schema;
    }
}
