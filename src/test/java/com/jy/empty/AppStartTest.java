/*
 * Drives the app from its guide screen to the home tab under Robolectric. The guide's start button
 * is hidden until the pager reaches page index 3. Clicking it records an intent for MainActivity,
 * which the test builds by hand. The home grid then fills from the backend asynchronously, so each
 * check goes through waitUntil. print and collect dump the visible text of a view tree to standard
 * output.
 */
package com.jy.empty;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.WrapperListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.OpenActivity;
import com.jy.empty.model.HomeUser2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher's guide leads to MainActivity, whose home tab fills from the backend.
 * Also the README's start command: it prints what the first screens show.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherLeadsToHomeFilledFromBackend() {
        // setup() runs the activity through create, start and resume, so its views can be looked
        // up right away.
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        ViewPager pager = open.findViewById(R.id.pager_open);
        View start = open.findViewById(R.id.btn_open);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(3);
        // The button may be shown by work posted to the main looper, and waitUntil idles that
        // looper between checks.
        waitUntil(() -> start.getVisibility() == View.VISIBLE);
        print("guide, last page", open.getWindow().getDecorView());
        start.performClick();

        // Robolectric records started activities instead of launching them, so MainActivity has to
        // be built from this intent.
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        GridView grid = main.get().findViewById(R.id.home_gridview);
        // The adapter appears only after the backend answers, and an adapter that is set but still
        // empty does not count as loaded.
        waitUntil(() -> grid.getAdapter() != null && !grid.getAdapter().isEmpty());
        print("home", main.get().getWindow().getDecorView());
        assertEquals("空了", ((TextView) main.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("首页", ((TextView) main.get().findViewById(R.id.radio_home)).getText().toString());
        // The grid's adapter wraps the user list, for example with header cells, so the HomeUser2
        // items come from the wrapped adapter.
        ListAdapter users = ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < users.getCount(); i++) {
            names.add(((HomeUser2) users.getItem(i)).getNickname());
        }
        System.out.println("== home grid == " + names);
        // the four users with skills among the five of stubs/server/seed.json
        assertEquals(4, names.size());
        assertTrue(names.contains("小琴"));
    }

    private static void print(String title, View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        System.out.println("== " + title + " ==" + sb);
    }

    /**
     * Walks the tree depth first and stops at any view that is not VISIBLE, so the visible
     * children of a GONE parent are left out; empty texts add nothing, giving output such as "==
     * home == | a | b".
     */
    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" | ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
