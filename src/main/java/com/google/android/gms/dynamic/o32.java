package com.google.android.gms.dynamic;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;

// com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator.
public class o32 extends DraggableItemAnimator {
}
