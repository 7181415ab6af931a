/*
 * Exercises the home tab's user grid and its category pages under Robolectric, against the backend
 * started by the base class. Each test builds MainActivity through home, either as a guest with a
 * null intent or with the intent returned by login. It then drives clicks, popup choices and list
 * rows through small helpers and checks the started intents, dialogs, toasts and lists. Backend
 * answers arrive asynchronously, so checks that depend on them go through waitUntil. Positions in
 * the grid are shifted by the header cells its wrapping adapter adds.
 */
package com.jy.empty;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.jy.empty.activities.AppointmentActivity;
import com.jy.empty.activities.CityPickerActivity;
import com.jy.empty.activities.HomeClassificationActivity;
import com.jy.empty.activities.ImagePagerActivity;
import com.jy.empty.activities.Info3Activity;
import com.jy.empty.activities.LoginActivity;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.PayActivity;
import com.jy.empty.activities.PersonActivity;
import com.jy.empty.activities.RecruitActivity;
import com.jy.empty.model.HomeClassificationContent;
import com.jy.empty.model.HomeUser2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAbsListView;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

import server.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home jobs: browse, filter and sort, city, category page, nickname
 * search, recruitment entry and location reporting.
 */
public class HomeJobsTest extends AppTestBase {

    /** MainActivity on the home tab, logged in when started from the login screen's intent. */
    private static MainActivity home(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        GridView grid = main.findViewById(R.id.home_gridview);
        // Waits only for an adapter to be set, not for it to hold users; callers that need rows
        // wait for them separately.
        waitUntil(() -> grid.getAdapter() != null);
        return main;
    }

    private static ListAdapter users(MainActivity main) {
        // The wrapped adapter holds just the users, so its index i sits at grid position i plus
        // the header cell count.
        return ((WrapperListAdapter) ((GridView) main.findViewById(R.id.home_gridview)).getAdapter()).getWrappedAdapter();
    }

    /**
     * Maps each adapter item to a label through the given function, in adapter order; an empty
     * adapter gives an empty list.
     */
    private static List<String> names(ListAdapter adapter, Function<Object, String> name) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(name.apply(adapter.getItem(i)));
        }
        return names;
    }

    private static List<String> gridNames(MainActivity main) {
        return names(users(main), u -> ((HomeUser2) u).getNickname());
    }

    /** Runs the action and waits for the grid to get a new list. */
    private static List<String> reload(MainActivity main, Runnable action) {
        ListAdapter before = users(main);
        action.run();
        // The check compares adapter identity, not contents, so it relies on each finished load
        // installing a new adapter object. A load that updated the old adapter in place would make
        // this wait time out after 15 seconds.
        waitUntil(() -> users(main) != before);
        return gridNames(main);
    }

    /** Taps the view, then the popup row at the position in the popup's list of the given id. */
    private static void choose(View anchor, int listId, int position) {
        anchor.performClick();
        // Reads the most recently shown popup, so the anchor click must come first, and listId
        // must belong to that popup's content.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(listId);
        shadowOf(list).performItemClick(position);
    }

    private static HomeClassificationActivity category(MainActivity main, int tile, String... expected) {
        main.findViewById(tile).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The tile's click is recorded as an intent and the category page is built from it by
        // hand.
        HomeClassificationActivity page = Robolectric.buildActivity(HomeClassificationActivity.class, intent).setup().get();
        // Waits for the row names to equal the expected names in order; before the list has an
        // adapter, rowNames gives null, and the comparison is false.
        waitUntil(() -> Arrays.asList(expected).equals(rowNames(page)));
        return page;
    }

    private static List<String> rowNames(HomeClassificationActivity page) {
        ListView list = page.findViewById(R.id.classification_listview);
        // Returns null rather than an empty list while no adapter is set, so an empty list means
        // the page loaded zero rows.
        return list.getAdapter() == null ? null : names(list.getAdapter(), u -> ((HomeClassificationContent) u).getUsername());
    }

    private static void search(HomeClassificationActivity page, String text) {
        EditText edit = page.findViewById(R.id.home_classification_edittext);
        edit.setText(text);
        // Sends the IME search action straight to the field, which is what triggers the search
        // rather than the text change.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the view of the row (a view of the adapter's row at the position). */
    private static Intent tapRow(HomeClassificationActivity page, int position, int id) {
        ListView list = page.findViewById(R.id.classification_listview);
        // getView with a null convertView builds a fresh row that is not attached to the list, but
        // the listeners set on it still fire. When the tap starts no activity, the result is null.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    private static void assertStarted(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void tappingUserPassesLoginGateToThatProfileAndLoadMoreEndsTheList() {
        MainActivity guest = home(null);
        GridView grid = guest.findViewById(R.id.home_gridview);
        // Headers are the grid's extra cells beyond the users; for example, 6 grid cells over 4
        // users means 2 header cells, and the first user is at position 2. The value comes from
        // the guest screen and is reused for the logged-in one.
        int headerCells = grid.getAdapter().getCount() - users(guest).getCount();
        // The tap on the first user lands on the login prompt dialog, and no activity is started.
        grid.performItemClick(null, headerCells, 0);
        assertEquals("您还未登录，请先登录后再进行后续操作", dialogText(R.id.custom_dialog_message));
        assertNull(shadowOf(guest).getNextStartedActivity());

        MainActivity main = home(login("13800000002", "123456"));
        GridView userGrid = main.findViewById(R.id.home_gridview);
        int index = gridNames(main).indexOf("小琴");
        // indexOf gives the user's index in the wrapped list, so the header cells are added back
        // to get the grid position.
        userGrid.performItemClick(null, headerCells + index, 0);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertStarted(Info3Activity.class, profile);
        assertEquals(String.valueOf(Server.userId("13800000001")), profile.getStringExtra("targetid"));
        assertEquals("小琴", profile.getStringExtra("targetname"));

        // load more: the second stop at the bottom asks for page 2, which the four users don't fill
        int count = users(main).getCount();
        userGrid.setSelection(userGrid.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow exposes the scroll listener the screen registered, so scroll stops can be
        // reported directly without a real fling.
        AbsListView.OnScrollListener scroll = ((ShadowAbsListView) Shadow.extract(userGrid)).getOnScrollListener();
        scroll.onScrollStateChanged(userGrid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        scroll.onScrollStateChanged(userGrid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The count is unchanged, and the toast is the only sign that page 2 came back empty.
        assertEquals(count, users(main).getCount());
    }

    @Test
    public void skillSexAndSortChoicesReloadTheGrid() {
        MainActivity main = home(null);
        View sex = main.findViewById(R.id.home_sex_selectora);
        View sort = main.findViewById(R.id.home_intelligence_selectora);
        View skill = main.findViewById(R.id.home_skill_selectora);
        // "男": the two men of the seed
        assertEquals(new HashSet<>(Arrays.asList("阿杰", "译者老李")),
                new HashSet<>(reload(main, () -> choose(sex, R.id.sex_listview, 1))));
        // The selector's label follows the chosen row, and row 1 maps to "男".
        assertEquals("男", ((TextView) main.findViewById(R.id.home_sex_selectora_text)).getText().toString());
        // a sort keeps the sex filter
        assertEquals(2, reload(main, () -> choose(sort, R.id.intelligence_listview, 0)).size());
        assertEquals("按人气", ((TextView) main.findViewById(R.id.home_intelligence_selectora_text)).getText().toString());
        // back to all, then type 1 ("才艺"; row 0 is all skills), theme "钢琴": the one pianist, at her price
        reload(main, () -> choose(sex, R.id.sex_listview, 0));
        skill.performClick();
        // The skill popup holds two lists: a click in the first fills the second with that type's
        // themes.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf((ListView) popup.findViewById(R.id.selector_skill_list1)).performItemClick(1);
        ListView themes = popup.findViewById(R.id.selector_skill_list2);
        // The theme is found by its text rather than a fixed position, so the test does not depend
        // on theme order.
        int piano = names(themes.getAdapter(), Object::toString).indexOf("钢琴");
        assertEquals(Arrays.asList("小琴"), reload(main, () -> shadowOf(themes).performItemClick(piano)));
        // The price is read from a freshly built row view for position 0, which is the only user
        // left after the filter.
        assertEquals("100.0", ((TextView) users(main).getView(0, null, main.findViewById(R.id.home_gridview))
                .findViewById(R.id.home_skillprice)).getText().toString());
        // row 0 clears the skill filter
        assertEquals(4, reload(main, () -> choose(skill, R.id.selector_skill_list1, 0)).size());
    }

    @Test
    public void choosingCityReloadsHomeForThatCity() {
        MainActivity main = home(null);
        TextView cityButton = main.findViewById(R.id.home_location_btn);
        for (String city : new String[]{"北京", "上海"}) {
            cityButton.performClick();
            // The city button starts the picker for a result, so the request is taken from the
            // started-for-result queue.
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            assertStarted(CityPickerActivity.class, pick);
            CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
            ListView cities = picker.findViewById(R.id.city_list);
            // Item text is trimmed before matching, since the picker's labels may carry
            // surrounding spaces.
            shadowOf(cities).performItemClick(names(cities.getAdapter(), c -> c.toString().trim()).indexOf(city));
            assertTrue(picker.isFinishing());
            // The adapter is captured before the result is delivered, because the reload it
            // triggers may swap the adapter immediately.
            ListAdapter before = users(main);
            // The picker's result is fed back to MainActivity by hand, and this is what updates
            // the button and starts the reload.
            shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals(city, cityButton.getText().toString());
            if (city.equals("北京")) {
                waitUntil(() -> users(main) != before);
                assertEquals(Arrays.asList("译者老李"), gridNames(main));
            } else {
                // nobody offers skills in Shanghai: the grid keeps its list
                waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(Arrays.asList("译者老李"), gridNames(main));
            }
        }
        // The last chosen city stays in the application object, even though the grid kept the list
        // from the city before it.
        assertEquals("上海", AppEmpty.instance.getCity());
    }

    @Test
    public void categoryPageFiltersAndRowActions() {
        MainActivity main = home(null);
        waitUntil(() -> "唱歌".equals(((TextView) main.findViewById(R.id.home_sing_text)).getText().toString()));
        HomeClassificationActivity page = category(main, R.id.home_sing_layout, "小琴");
        String id = String.valueOf(Server.userId("13800000001"));

        // Sex row 1 empties this category's list, and row 2 brings the single user back, so the
        // sex filter applies to the category page too.
        choose(page.findViewById(R.id.calssification_sex_selector), R.id.sex_listview, 1);
        waitUntil(() -> rowNames(page).isEmpty());
        choose(page.findViewById(R.id.calssification_sex_selector), R.id.sex_listview, 2);
        waitUntil(() -> Arrays.asList("小琴").equals(rowNames(page)));
        choose(page.findViewById(R.id.calssification_intelligence_selector), R.id.intelligence_listview, 1);
        assertEquals("按租量", ((TextView) page.findViewById(R.id.calssification_intelligence_text)).getText().toString());
        waitUntil(() -> Arrays.asList("小琴").equals(rowNames(page)));

        // Tapping the second photo opens the pager on both photo URLs with index 1, not on the
        // tapped URL alone.
        Intent photos = tapRow(page, 0, R.id.classification_image2);
        assertStarted(ImagePagerActivity.class, photos);
        assertArrayEquals(new String[]{"http://images.example/app/user/client/photo_1a.png",
                "http://images.example/app/user/client/photo_1b.png"}, photos.getStringArrayExtra("image_urls"));
        assertEquals(1, photos.getIntExtra("image_index", -1));
        Intent person = tapRow(page, 0, R.id.classification_headerimg);
        assertStarted(PersonActivity.class, person);
        assertEquals(id, person.getStringExtra("targetid"));
        Intent rent = tapRow(page, 0, R.id.classification_zu);
        assertStarted(AppointmentActivity.class, rent);
        // The appointment screen gets the user id as an int extra, while the other screens get it
        // as a string.
        assertEquals(Integer.parseInt(id), rent.getIntExtra("userId", 0));
        // chat while logged out leads to the login screen
        assertStarted(LoginActivity.class, tapRow(page, 0, R.id.classification_chat));
        // A tap on the row itself, rather than one of its views, opens the profile screen.
        shadowOf((ListView) page.findViewById(R.id.classification_listview)).performItemClick(0);
        Intent profile = shadowOf(page).getNextStartedActivity();
        assertStarted(Info3Activity.class, profile);
        assertEquals(id, profile.getStringExtra("targetid"));
    }

    @Test
    public void nicknameSearchReplacesTheListAndItsRowChecks() {
        Intent login = login("13800000002", "123456");
        MainActivity main = home(login);
        waitUntil(() -> "教练".equals(((TextView) main.findViewById(R.id.home_coach_text)).getText().toString()));
        HomeClassificationActivity page = category(main, R.id.home_coach_layout, "阿杰");
        // blank text searches nothing
        search(page, "   ");
        // A blank query is expected to send no request, so a single idle suffices, and the list
        // must still hold the category's row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("阿杰"), rowNames(page));

        search(page, "小");
        waitUntil(() -> new HashSet<>(Arrays.asList("小琴", "舞者小美")).equals(new HashSet<>(rowNames(page))));
        // chat with someone whose contact isn't bought asks to pay first
        int xiaoqin = rowNames(page).indexOf("小琴");
        // The chat tap starts nothing directly and shows a confirmation dialog first.
        assertNull(tapRow(page, xiaoqin, R.id.classification_chat));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要付费才能操作，是否继续？", shadowOf(ask).getMessage().toString());
        // Confirming starts the pay screen for the chat partner; the extra idle lets any posted
        // start run before it is read.
        ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertStarted(PayActivity.class, pay);
        assertEquals(String.valueOf(Server.userId("13800000001")), pay.getStringExtra("targetid"));

        // someone without skills can't be rented
        search(page, "新同学");
        waitUntil(() -> Arrays.asList("新同学").equals(rowNames(page)));
        // The rent tap starts nothing for a user without skills, and shows a toast instead.
        assertNull(tapRow(page, 0, R.id.classification_zu));
        assertEquals("对方没有可租技能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recruitmentOpensFromHomeAndCategoryPage() {
        MainActivity main = home(login("13800000002", "123456"));
        main.findViewById(R.id.home_recruit).performClick();
        Intent recruit = shadowOf(main).getNextStartedActivity();
        assertStarted(RecruitActivity.class, recruit);
        RecruitActivity screen = Robolectric.buildActivity(RecruitActivity.class, recruit).setup().get();
        ListView list = screen.findViewById(R.id.recruit_listview);
        // The recruit list is loaded from the backend and is expected to hold 3 entries once it
        // arrives.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // The category tile's label is loaded from the backend, so the test waits for it before
        // opening the page through that tile.
        waitUntil(() -> "教练".equals(((TextView) main.findViewById(R.id.home_coach_text)).getText().toString()));
        HomeClassificationActivity page = category(main, R.id.home_coach_layout, "阿杰");
        page.findViewById(R.id.classification_recruit_btn).performClick();
        assertStarted(RecruitActivity.class, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void loggedInHomeReportsTheLocationFix() {
        // These system properties set the location fix the app reports once logged in.
        System.setProperty("amap.latitude", "22.5431");
        System.setProperty("amap.longitude", "114.0579");
        System.setProperty("amap.city", "深圳市");
        try {
            home(login("13800000005", "123456"));
            int id = Server.userId("13800000005");
            // The backend stores the report as latitude, longitude and city joined by commas.
            waitUntil(() -> "22.5431,114.0579,深圳市".equals(Server.location(id)));
        } finally {
            // The properties are cleared in finally so later tests, which share the JVM, see no
            // fixed location even when this one fails.
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
            System.clearProperty("amap.city");
        }
    }
}
