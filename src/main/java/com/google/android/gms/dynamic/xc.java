package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * androidx.fragment.app.Fragment. The real callbacks are passed to the short names the app's
 * fragments override; each short name's default runs the real one, so an override calls super.
 */
public class xc extends Fragment {

    /** The arguments (setArguments keeps it). */
    public Bundle s;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V(inflater, container, savedInstanceState);
    }

    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        W();
    }

    public void W() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        M(requestCode, resultCode, data);
    }

    public void M(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        l0();
    }

    public void l0() {
        super.onStart();
    }

    @Override
    public void onStop() {
        m0();
    }

    public void m0() {
        super.onStop();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        s = args;
    }

    public void D0(Bundle args) {
        setArguments(args);
    }

    public Context k() {
        return getContext();
    }

    public FragmentActivity g() {
        return getActivity();
    }

    public FragmentActivity x0() {
        return requireActivity();
    }

    public String G(int resId) {
        return getString(resId);
    }

    public void L0(Intent intent, int requestCode, Bundle options) {
        startActivityForResult(intent, requestCode, options);
    }

    public void w0(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }
}
