package com.google.android.gms.dynamic;

import androidx.appcompat.app.AppCompatActivity;

/**
 * androidx.appcompat.app.AppCompatActivity: the base of the app's settings activities.
 */
public class t62 extends AppCompatActivity {
}
