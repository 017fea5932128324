/*
 * RxJava mapping step that turns each incoming list into a Flowable, which runs a
 * ShortcutResolveTask for the held view.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutEdgeView;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Objects;

public final class bs2 implements Function {
  public final ShortcutEdgeView l;

  public bs2(ShortcutEdgeView view) {
    l = view;
  }

  @Override
  public final Object apply(Object input) {
    ShortcutEdgeView view = l;
    List items = (List) input;
    Objects.requireNonNull(view);
    ShortcutResolveTask task = new ShortcutResolveTask(view, items);
    // fromCallable delays the task until subscription, and subscribeOn runs that work on the io
    // scheduler instead of the subscriber's thread.
    return Flowable.fromCallable(task).subscribeOn(Schedulers.io());
  }
}
