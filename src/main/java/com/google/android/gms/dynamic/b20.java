package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import java.util.Collection;
import java.util.List;

public class b20 {
    // A method call on a function value other than toString: none is supported.
    public static so0 i1(oo0 object, so0 name, nt0 scope, List<so0> args) {
        throw new IllegalArgumentException(String.format("Object has no function %s", name.c()));
    }

    // Reads a parcelable's header and returns the position where its fields end.
    public static int W0(Parcel parcel) {
        int header = parcel.readInt();
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
        return parcel.dataPosition() + size;
    }

    // A field's size sits in the header's high 16 bits, or in the next int when those are all set.
    public static long E0(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            parcel.readInt();
        }
        return parcel.readLong();
    }

    public static boolean B0(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            parcel.readInt();
        }
        return parcel.readInt() != 0;
    }

    public static String w(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle r(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    // Skips a field this reader does not know.
    public static void P0(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void G(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    // A task that completes when all have: the first failed one, else a success.
    public static yf1 X0(Collection<yf1> tasks) {
        for (yf1 task : tasks) {
            if (!task.l()) {
                return task;
            }
        }
        return P(null);
    }

    public static yf1 P(Object result) {
        return new yf1(result, null);
    }

    // advrecyclerview WrapperAdapterUtils.releaseAll: releases a wrapped adapter and what it wraps.
    public static RecyclerView.Adapter G0(RecyclerView.Adapter adapter) {
        return WrapperAdapterUtils.releaseAll(adapter);
    }

    // The Mobile Ads SDK's MobileAds.initialize, in the ads stand-in: there is nothing to start.
    public static void l0(Context context, z50 listener) {
    }

    // Preconditions.checkNotNull.
    public static <T> T m(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    // The Mobile Ads SDK's logging of a failed step.
    public static void j2(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void b2(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
