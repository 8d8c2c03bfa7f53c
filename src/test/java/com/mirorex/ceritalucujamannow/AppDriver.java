/*
 * Starts MainActivity and drains the main looper after every step, so fragment commits and started
 * activities take effect, and reaches into the current list. Row lookups force a measure and
 * layout first, because RecyclerView creates view holders only during layout. follow builds the
 * next activity from the intent the app last started, as a user's tap would.
 */
package com.mirorex.ceritalucujamannow;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.StoryAdapter;

/** Drives the app as a user would, from MainActivity. */
final class AppDriver {
    private AppDriver() {
    }

    static ActivityController<MainActivity> start() {
        // setup runs create, start, postCreate and resume; visible attaches the window so the
        // views get real sizes.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses a drawer entry. */
    static void open(MainActivity activity, int navId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Goes through the menu, so NavigationView calls MainActivity.onNavigationItemSelected as
        // it would on a tap.
        navigation.getMenu().performIdentifierAction(navId, 0);
        idle();
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.rv1);
    }

    /** Story ids of the rows the shown list holds, top to bottom. */
    static List<String> ids(MainActivity activity) {
        // StoryAdapter.ids is static; only as many leading entries as the adapter reports rows are
        // taken.
        return Arrays.asList(StoryAdapter.ids).subList(0, list(activity).getAdapter().getItemCount());
    }

    /** Brings row position into view and returns it. */
    static View row(MainActivity activity, int position) {
        ((LinearLayoutManager) list(activity).getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // Without the layout pass, the view holder would not exist yet and this lookup would
        // return null.
        return layout(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView layout(MainActivity activity) {
        RecyclerView list = list(activity);
        // Re-measures at the current size with EXACTLY specs, so only the scroll is applied, not a
        // resize.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends android.app.Activity> ActivityController<T> follow(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, nextStarted()).setup().visible();
        idle();
        return controller;
    }
}
