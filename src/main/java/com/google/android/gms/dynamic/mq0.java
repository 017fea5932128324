/*
 * Parcelable creator that rebuilds an lq0 from a parcel. It reads fields tagged 1 to 8 until the
 * end position given by b20.W0, and skips any other tag with P0. It then checks the final position
 * with G and builds the object.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class mq0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = b20.W0(parcel);
        // Fields that are absent from the parcel keep these defaults: 0, null or false.
        long firstLong = 0;
        long secondLong = 0;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle bundle = null;
        String fourthString = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, so the case is chosen from
            // those bits while the whole header goes to the reader.
            switch ((char) readInt) {
                case 1:
                    firstLong = b20.E0(parcel, readInt);
                    break;
                case 2:
                    secondLong = b20.E0(parcel, readInt);
                    break;
                case 3:
                    flag = b20.B0(parcel, readInt);
                    break;
                case 4:
                    firstString = b20.w(parcel, readInt);
                    break;
                case 5:
                    secondString = b20.w(parcel, readInt);
                    break;
                case 6:
                    thirdString = b20.w(parcel, readInt);
                    break;
                case 7:
                    bundle = b20.r(parcel, readInt);
                    break;
                // The char '\b' equals 8, so this case handles tag 8.
                case '\b':
                    fourthString = b20.w(parcel, readInt);
                    break;
                default:
                    b20.P0(parcel, readInt);
                    break;
            }
        }
        b20.G(parcel, end);
        // The constructor order differs from the tag order: the boolean from tag 3 is passed
        // third, after the two longs.
        return new lq0(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new lq0[i];
    }
}
