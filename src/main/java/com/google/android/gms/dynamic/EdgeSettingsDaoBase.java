/*
 * Room DAO for per-edge settings rows keyed by edge id, with two RxJava wrappers around find. b
 * gives a one-shot Single, and c gives a Flowable that re-queries whenever the table changes. c is
 * built on the generic helper e.
 */
package com.google.android.gms.dynamic;

import androidx.room.Insert;
import androidx.room.InvalidationTracker;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import io.reactivex.Single;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * The edge settings DAO (rj2 rows). b loads one edge's settings and fails with lh when none are
 * stored; c emits them now and again after every change of the table.
 */
public abstract class EdgeSettingsDaoBase {
    public final RoomDatabase db;

    public EdgeSettingsDaoBase(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Returns null when the edge has no row.
     */
    @Query("SELECT * FROM rj2 WHERE l = :edgeId")
    public abstract rj2 find(long edgeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void a(rj2 settings);

    @Query("DELETE FROM rj2 WHERE l = :edgeId")
    public abstract void d(long edgeId);

    /**
     * Lazy: find runs on each subscription, on whatever scheduler the caller picks.
     */
    public Single<rj2> b(long edgeId) {
        return Single.fromCallable(() -> {
            rj2 settings = find(edgeId);
            if (settings == null) {
                // EdgeConfigMapper turns this error into default settings.
                throw new lh("No settings stored for edge " + edgeId);
            }
            return settings;
        });
    }

    public Flowable<rj2> c(long edgeId) {
        // The table name watched here must match the table find queries.
        return e(db, "rj2", () -> find(edgeId));
    }

    /**
     * Runs the query now and again after every change of the table; a null result emits nothing.
     */
    public static <T> Flowable<T> e(RoomDatabase db, String table, Callable<T> query) {
        // LATEST keeps only the newest pending signal, so a burst of changes during a query leads
        // to just one more query; concatMapMaybe runs the queries one at a time, in order.
        return Flowable.<Boolean>create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(table) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(true);
                }
            };
            // setCancellable removes the observer when the subscriber cancels.
            db.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> db.getInvalidationTracker().removeObserver(observer));
            // The first signal gives the initial result without waiting for a change.
            emitter.onNext(true);
        }, BackpressureStrategy.LATEST).concatMapMaybe(changed -> Maybe.fromCallable(query));
    }
}
