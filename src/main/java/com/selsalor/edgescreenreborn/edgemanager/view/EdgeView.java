/*
 * Loads the stored edges on an io thread each time the view is attached, turns each one into a
 * panel in createPanel, and gives the list to a ViewPager through an adapter that serves those
 * prebuilt views. The shared state is pages: showEdges only appends to it, the adapter reads it,
 * and reset() empties it. Every way of closing ends in u(), which forwards to the
 * ServiceJoinListener's hideEdgeView: a tap on the background, the back key, and panels calling
 * back through EdgePanelHost.
 */
package com.selsalor.edgescreenreborn.edgemanager.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.dynamic.ServiceJoinListener;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.EdgePanelHost;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.selsalor.edgescreenreborn.appedge.view.AppEdgeView;
import com.selsalor.edgescreenreborn.calendaredge.view.CalendarEdgeView;
import com.selsalor.edgescreenreborn.linkedge.view.LinkEdgeView;
import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeView;
import com.selsalor.edgescreenreborn.compassedge.view.CompassEdgeView;
import com.selsalor.edgescreenreborn.contactsedge.view.ContactsEdgeView;
import com.selsalor.edgescreenreborn.dualapp.view.DualAppEdgeView;
import com.selsalor.edgescreenreborn.tooledge.view.ToolEdgeView;
import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutEdgeView;
import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;
import com.selsalor.edgescreenreborn.recentedge.view.RecentEdgeView;
import com.selsalor.edgescreenreborn.filebrowseredge.view.FileBrowserEdgeView;
import com.selsalor.edgescreenreborn.voicerecorder.view.RecordEdgeView;
import com.selsalor.edgescreenreborn.weatheredge.view.WeatherEdgeView;
import com.selsalor.edgescreenreborn.widgetedge.view.WidgetEdgeView;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The edge panel window: one page per stored edge, in their order, each the panel of the edge's
 * type. The pages are built each time the window is attached and dropped by reset(), so changes
 * made in the edge manager show at the next opening. With WAITING_TYPE 0 (strip on the left) the
 * order is mirrored, so the next page comes in from the left.
 */
public class EdgeView extends FrameLayout implements EdgePanelHost {
    public Context context;
    /**
     * Set by the service. While it is null, every close request is dropped.
     */
    public ServiceJoinListener listener;
    public ViewPager viewPager;
    /**
     * Filled completely before the adapter is set. instantiateItem adds these same instances, so
     * each panel keeps its state while it is scrolled out of range.
     */
    public final List<View> pages = new ArrayList<>();
    /**
     * The running database load, kept so reset() can dispose it before a late result fills a view
     * that is being removed.
     */
    public Disposable loading;

    public final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key object, because instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public EdgeView(Context context) {
        super(context);
        this.context = context;
        // attachToRoot true places the inflated layout inside this frame.
        LayoutInflater.from(context).inflate(R.layout.edge_view, this, true);
        viewPager = findViewById(R.id.edge_pager);
        // The panels close on a tap on their own background; this takes the taps no page takes.
        setOnClickListener(v -> u());
    }

    public void setServiceJoinEvent(ServiceJoinListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queries on the io thread and delivers on the main thread, because showEdges touches
        // views. Errors are only printed, which leaves the pager empty.
        loading = Single.fromCallable(() -> DatabaseHelper.a(context).b.p().a())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showEdges, Throwable::printStackTrace);
    }

    public void showEdges(List<EdgeModel> edges) {
        for (EdgeModel edge : edges) {
            // Edges whose type has no panel give null and are skipped, so there can be fewer pages
            // than edges.
            View panel = createPanel(edge);
            if (panel != null) {
                pages.add(panel);
            }
        }
        // WAITING_TYPE defaults to 1, so only a stored 0 mirrors the order.
        boolean left = CustomizePreference.e(context).f("WAITING_TYPE", 1) == 0;
        if (left) {
            // Reverses the stored order: edges A, B, C become pages C, B, A.
            Collections.reverse(pages);
        }
        // Set only after the list is final, because the adapter's count comes from pages.
        viewPager.setAdapter(adapter);
        if (left) {
            // Opens on the last index, which after the reverse holds the first edge. With edges A,
            // B, C the pager starts at page 2 showing A, and B lies to its left.
            viewPager.setCurrentItem(pages.size() - 1, false);
        }
    }

    /**
     * The panel of an edge's type key p, or null while that type has no panel in the build. Each
     * panel is one case:
     * case "KEY": { XEdgeView v = new XEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
     */
    public View createPanel(EdgeModel edge) {
        // p is the type key. SHORTCUT_EDGE_TAB and WHATSAPP_EDGE_TAB share one panel class, and
        // each gets its own edge model.
        switch (edge.p) {
            case "APP_EDGE_TAB": { AppEdgeView v = new AppEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "CALENDAR_EDGE_TAB": { CalendarEdgeView v = new CalendarEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "LINK_EDGE_TAB": { LinkEdgeView v = new LinkEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "CALCULATOR_EDGE_TAB": { CalculatorEdgeView v = new CalculatorEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "COMPASS_EDGE_TAB": { CompassEdgeView v = new CompassEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "PEOPLE_EDGE_TAB": { ContactsEdgeView v = new ContactsEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "TOOL_EDGE_TAB": { ToolEdgeView v = new ToolEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "SHORTCUT_EDGE_TAB": case "WHATSAPP_EDGE_TAB": { ShortcutEdgeView v = new ShortcutEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "SAMPLEDEV_MUSIC_EDGE": { MusicEdgeView v = new MusicEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "RECENT_EDGE_TAB": { RecentEdgeView v = new RecentEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "DUAL_APP_EDGE_TAB": { DualAppEdgeView v = new DualAppEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "SAMPLEDEV_MYFILE_EDGE": { FileBrowserEdgeView v = new FileBrowserEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "RECORD_EDGE_TAB": { RecordEdgeView v = new RecordEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "WEATHER_EDGE_TAB": { WeatherEdgeView v = new WeatherEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            case "WIDGET_EDGE_TAB": { WidgetEdgeView v = new WidgetEdgeView(context); v.setActionEvent(this); v.setEdgeViewModel(edge); return v; }
            default:
                // Unknown keys give null, which showEdges skips.
                return null;
        }
    }

    /**
     * Called by the service before it removes this window: drops the pages, and the panels let go
     * of their receivers and loads on ACTION_UNREGISTER_ALL_CUSTOM_VIEW.
     */
    public void reset() {
        if (loading != null) {
            // Stops a load that is still running, so its result never reaches a view being
            // removed.
            loading.dispose();
        }
        // Removing the adapter first makes the pager remove its page views before the list they
        // came from is emptied.
        viewPager.setAdapter(null);
        pages.clear();
        rq2.V("ACTION_UNREGISTER_ALL_CUSTOM_VIEW", context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of the back key are consumed, so nothing behind this window
        // sees them, and the panel closes once, on release.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                u();
            }
            return true;
        }
        // Any other key goes to the focused page as usual.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Closes the edge panel; the panels call it when they are done.
     */
    @Override
    public void u() {
        if (listener != null) {
            listener.hideEdgeView();
        }
    }
}
