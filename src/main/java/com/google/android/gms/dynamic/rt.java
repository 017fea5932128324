package com.google.android.gms.dynamic;

// Stands in for Glide's MultiModelLoaderFactory (b = build), as st uses it.
public interface rt {
    <Model, Data> nt<Model, Data> b(Class<Model> modelClass, Class<Data> dataClass);
}
