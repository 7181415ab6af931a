/*
 * Drives the app's skill screens end to end under Robolectric: every test logs in a seeded user,
 * clicks through the activities by hand, then checks the toasts and views shown and the skill
 * records read back from Server as JSON. Activities are chained manually. After each click that
 * starts a screen, latest() takes the started intent, which builds the next activity, and clears
 * the stack so the next lookup sees only newer starts. ShadowToast.reset runs before clicks whose
 * expected toast may already be the latest, so an old toast cannot satisfy waitForToast. skill()
 * and listed() confirm the outcome in both the backend data and a freshly built skill tab.
 */
package com.jy.empty;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jy.empty.activities.AddSkillActivity;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.PersonalityLabelActivity;
import com.jy.empty.activities.ProfessionalSkillsActivity;
import com.jy.empty.activities.ProfessionalSkillsDetailsActivity;
import com.jy.empty.activities.SelectionSkillsActivity;
import com.jy.empty.activities.SetSkillPriceActivity;
import com.jy.empty.activities.SkillPictureActivity;
import com.jy.empty.activities.SkillsIntroductionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import server.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The skill jobs: list, delete, set main, add through the wizard, attributes and labels,
 * certification and editing. The tests share one backend (stubs/server/seed.json), so none relies
 * on what another changes.
 */
public class SkillJobsTest extends AppTestBase {

    @Test
    public void listsMySkills() {
        // The count of 3 is the user's two skills plus the trailing add row that selection() taps.
        // Each price text combines a double value with its unit, e.g. 100.0 and 元/小时.
        RecyclerView rv = rows(skillTab("13800000001"));
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("钢琴", text(rv, 0, R.id.tv_skill));
        assertEquals("100.0元/小时", text(rv, 0, R.id.tv_price));
        assertEquals("唱歌", text(rv, 1, R.id.tv_skill));
        assertEquals("60.0元/小时", text(rv, 1, R.id.tv_price));
    }

    @Test
    public void deletesASkill() {
        MainActivity main = skillTab("13800000003");
        int before = rows(main).getAdapter().getItemCount();
        String kept = text(rows(main), 0, R.id.tv_skill);
        // Deletes the skill in row 1, which the test expects to be 模特. The row-0 name read
        // beforehand must still come first after the reload, so only the tapped row went away.
        tap(main, 1, R.id.btn_deletea, "删除技能成功");
        assertEquals(before - 1, rows(main).getAdapter().getItemCount());
        assertEquals(kept, text(rows(main), 0, R.id.tv_skill));
        assertFalse(Server.skills(Server.userId("13800000003")).contains("模特"));
    }

    @Test
    public void setsTheMainSkill() {
        MainActivity main = skillTab("13800000001");
        // The second tap on the now-main skill gets a different toast and changes nothing. tap()
        // waits for a list reload only after the first tap.
        tap(main, 1, R.id.btn_main, "已设置为主技能");
        tap(main, 1, R.id.btn_main, "已经是主技能");
        // Only one skill holds main = 1: the flag moves to 唱歌 and 钢琴 drops to 0.
        JsonObject singing = skill("13800000001", "唱歌");
        assertEquals(1, singing.get("main").getAsInt());
        assertEquals(0, skill("13800000001", "钢琴").get("main").getAsInt());
    }

    @Test
    public void addsASkillThroughTheWizard() throws Exception {
        // Unit position 2 is the one saved as "/小时", as checked further down. The day boxes are
        // clicked only after fill() picks a unit, because wizardInputChecks shows a box click
        // without a unit is refused.
        SkillsIntroductionActivity intro = introduction(skillTab("13800000005"), R.id.radio_er_yi, "绘画");
        fill(intro, 2, "50", "素描入门");
        intro.findViewById(R.id.addskill_monday_boxa).performClick();
        intro.findViewById(R.id.addskill_weekend_boxc).performClick();
        byte[] photo = {1, 2, 3, 4};
        upload(intro, R.id.add_skill_imga, photo);
        // For 绘画 the next button saves directly and returns to MainActivity, unlike 模特 and 唱歌,
        // which go on to the attributes screen.
        intro.findViewById(R.id.add_skill_next).performClick();
        waitForToast("操作成功");
        assertEquals(MainActivity.class.getName(), latest(intro).getComponent().getClassName());

        JsonObject added = skill("13800000005", "绘画");
        assertEquals(50.0, added.get("unitPrice").getAsDouble(), 0);
        assertEquals("/小时", added.get("unit").getAsString());
        assertEquals("素描入门", added.get("skillContent").getAsString());
        assertUploaded(photo, added.get("imgUrl1").getAsString());
    }

    @Test
    public void certifiesASkillOnThePictureScreen() throws Exception {
        // Unit position 3 is saved as "/次". For 模特 the legs field is shown, while 唱歌 in
        // savesAttributesAndLabels leaves it GONE.
        PersonalityLabelActivity labels = labels(introduction(skillTab("13800000005"), R.id.radio_yi_yi, "模特"), 3, "300", "平面模特");
        assertEquals(View.VISIBLE, labels.findViewById(R.id.abel_legs).getVisibility());
        ((EditText) labels.findViewById(R.id.abel_hight_text)).setText("175");
        ((EditText) labels.findViewById(R.id.abel_legs_text)).setText("105");
        labels.findViewById(R.id.personality_skill_next).performClick();
        // The dialog's pe_authentication button leads to the certificate picture screen, while
        // pe_complete saves at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.pe_authentication).performClick();
        Intent next = latest(labels);
        assertEquals(SkillPictureActivity.class.getName(), next.getComponent().getClassName());

        SkillPictureActivity picture = Robolectric.buildActivity(SkillPictureActivity.class, next).setup().get();
        ((EditText) picture.findViewById(R.id.skill_picture_grade)).setText("高级");
        byte[] photo = {9, 8, 7};
        upload(picture, R.id.skill_picture_imga, photo);
        picture.findViewById(R.id.skill_picture_submit).performClick();
        waitForToast("操作成功");
        // Submitting on the picture screen also closes the attributes screen that opened it.
        assertTrue(labels.isFinishing());

        JsonObject added = skill("13800000005", "模特");
        assertEquals(300.0, added.get("unitPrice").getAsDouble(), 0);
        assertEquals("/次", added.get("unit").getAsString());
        assertEquals(175, added.get("height").getAsInt());
        assertEquals(105, added.get("legsLong").getAsInt());
        assertEquals("高级", added.get("certificateGrade").getAsString());
        assertUploaded(photo, added.get("skillAuthimgUrl1").getAsString());
        // the certificate is up for review in the certification list
        ListView rows = Robolectric.buildActivity(ProfessionalSkillsActivity.class).setup().get().findViewById(R.id.professionalskill_list);
        waitUntil(() -> rows.getChildCount() > 0);
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("模特", ((TextView) last.findViewById(R.id.professionalskill_item_name)).getText().toString());
        assertEquals("审核中", ((TextView) last.findViewById(R.id.professionalskill_item_btn_delete)).getText().toString());
        assertTrue(listed("13800000005", "模特"));
    }

    @Test
    public void savesAttributesAndLabels() {
        // Unit 2 with price 80 for 唱歌, opened from the radio_san_yi hot button.
        PersonalityLabelActivity labels = labels(introduction(skillTab("13800000005"), R.id.radio_san_yi, "唱歌"), 2, "80", "流行");
        assertEquals(View.GONE, labels.findViewById(R.id.abel_legs).getVisibility());
        ((EditText) labels.findViewById(R.id.abel_hight_text)).setText("170");
        // Opens the label grid. The two checked labels are confirmed with abel_label_btna before
        // moving on.
        labels.findViewById(R.id.abel_person_label).performClick();
        GridView grid = labels.findViewById(R.id.label_gridview);
        waitUntil(() -> grid.getChildCount() > 0);
        checkLabel(grid, "温柔");
        checkLabel(grid, "知性");
        labels.findViewById(R.id.abel_label_btna).performClick();
        labels.findViewById(R.id.personality_skill_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pe_complete).performClick();
        waitForToast("操作成功");
        assertEquals(MainActivity.class.getName(), latest(labels).getComponent().getClassName());

        JsonObject added = skill("13800000005", "唱歌");
        assertEquals(170, added.get("height").getAsInt());
        // The ids are sorted first, so the check does not depend on the order in which the checked
        // labels are joined. 温柔 and 知性 are expected to carry the ids 2 and 4.
        String[] chosen = added.get("labelId").getAsString().split(",");
        Arrays.sort(chosen);
        assertArrayEquals(new String[]{"2", "4"}, chosen);
        assertTrue(listed("13800000005", "唱歌"));
    }

    @Test
    public void resubmitsAProfessionalCertification() {
        // Calls login directly instead of skillTab because this test works from the radio_me tab.
        Intent next = login("13800000003", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.radio_me).performClick();
        waitUntil(() -> main.findViewById(R.id.fragmentme_skill_btn) != null);
        main.findViewById(R.id.fragmentme_skill_btn).performClick();
        ProfessionalSkillsActivity list = Robolectric.buildActivity(ProfessionalSkillsActivity.class,
                latest(main)).setup().get();
        ListView rows = list.findViewById(R.id.professionalskill_list);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals("舞蹈", ((TextView) rows.getChildAt(0).findViewById(R.id.professionalskill_item_name)).getText().toString());
        assertEquals("审核中", ((TextView) rows.getChildAt(0).findViewById(R.id.professionalskill_item_btn_delete)).getText().toString());
        // The item click starts the details screen for a result, which is read back from the
        // list's shadow.
        rows.performItemClick(rows.getChildAt(0), 0, 0);

        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        ProfessionalSkillsDetailsActivity details = Robolectric.buildActivity(ProfessionalSkillsDetailsActivity.class, open.intent).setup().get();
        EditText skill = details.findViewById(R.id.professional_detail_skill);
        waitUntil(() -> "舞蹈".equals(skill.getText().toString()));
        // An empty skill name is refused with a toast and the screen stays open. The second submit
        // with 街舞 succeeds.
        skill.setText("");
        details.findViewById(R.id.professional_detail_btn).performClick();
        assertEquals("请输入专业技能", ShadowToast.getTextOfLatestToast());
        skill.setText("街舞");
        details.findViewById(R.id.professional_detail_btn).performClick();
        waitForToast("提交成功");
        assertTrue(details.isFinishing());
        // The two activities were built separately, so the details result is handed back to the
        // list by hand. The list must then show the new name 街舞 in its first row.
        shadowOf(list).receiveResult(open.intent, shadowOf(details).getResultCode(), null);
        waitUntil(() -> rows.getChildCount() > 0
                && "街舞".equals(((TextView) rows.getChildAt(0).findViewById(R.id.professionalskill_item_name)).getText().toString()));
    }

    @Test
    public void editsASkillFromItsRow() {
        MainActivity main = skillTab("13800000002");
        // Tapping a skill row opens AddSkillActivity to edit that skill's themes. Its tv_skill
        // starts with the current themes, here 教练.
        row(rows(main), 0).performClick();
        Intent next = latest(main);
        AddSkillActivity themes = Robolectric.buildActivity(AddSkillActivity.class, next).setup().get();
        TextView chosen = themes.findViewById(R.id.tv_skill);
        waitUntil(() -> "教练".equals(chosen.getText().toString()));
        ViewGroup tags = themes.findViewById(R.id.tag_holder);
        // 舞蹈 (id 3) checked and unchecked again leaves 大提琴 (id 13) whole
        for (String name : new String[] {"兼职", "大提琴", "舞蹈", "舞蹈"}) {
            for (int i = 0; i < tags.getChildCount(); i++) {
                if (name.equals(((CheckBox) tags.getChildAt(i)).getText().toString())) {
                    tags.getChildAt(i).performClick();
                }
            }
        }
        // The screen joins themes with 、, while the saved themeIdStr checked below joins the same
        // names with commas.
        assertEquals("教练、兼职、大提琴", chosen.getText().toString());
        // The menu item opens the price screen, prefilled with the skill's current price as
        // "80.0".
        shadowOf(themes).clickMenuItem(R.id.action_next);

        SetSkillPriceActivity price = Robolectric.buildActivity(SetSkillPriceActivity.class,
                latest(themes)).setup().get();
        EditText ed = price.findViewById(R.id.skill_price_ed);
        assertEquals("80.0", ed.getText().toString());
        // An empty price is refused with a toast before the valid 95 is submitted.
        ed.setText("");
        price.findViewById(R.id.skill_price_btn).performClick();
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
        ed.setText("95");
        price.findViewById(R.id.skill_price_btn).performClick();
        waitForToast("操作成功");
        JsonObject edited = skill("13800000002", "教练");
        assertEquals("教练,兼职,大提琴", edited.get("themeIdStr").getAsString());
        assertEquals(95.0, edited.get("unitPrice").getAsDouble(), 0);
    }

    @Test
    public void wizardInputChecks() {
        // Pressing next with no skill chosen gives a toast, and latest() returns null because
        // nothing was started.
        SelectionSkillsActivity selection = selection(skillTab("13800000001"));
        selection.findViewById(R.id.selection_skill_next).performClick();
        assertEquals("请选择技能", ShadowToast.getTextOfLatestToast());
        assertNull(latest(selection));

        SkillsIntroductionActivity intro = pick(selection, R.id.radio_er_yi, "绘画");
        CheckBox box = intro.findViewById(R.id.addskill_monday_boxa);
        // A day box clicked before a unit is chosen shows a toast and stays unchecked.
        box.performClick();
        assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isChecked());
        fill(intro, 1, "", "");
        intro.findViewById(R.id.add_skill_next).performClick();
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
        EditText price = intro.findViewById(R.id.skill_introduction_price);
        // A price of "0" gets the same toast as an empty one.
        price.setText("0");
        intro.findViewById(R.id.add_skill_next).performClick();
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
        price.setText("");
        // Typing 1, 2, ., 3, 4, 5 leaves "12.34": the final 5 is dropped, so at most two digits
        // follow the point.
        for (String key : new String[]{"1", "2", ".", "3", "4", "5"}) {
            price.getText().append(key);
        }
        assertEquals("12.34", price.getText().toString());
        assertNull(latest(intro));
    }

    @Test
    public void samePriceAsAnotherSkillIsRefused() {
        MainActivity main = skillTab("13800000001");
        // User 13800000001 already has 钢琴 at 100.0 per 小时, so adding 绘画 at 100 with unit 2 is
        // refused. The backend still holds two skills.
        submit(introduction(main, R.id.radio_er_yi, "绘画"), "100", "相同价格的技能请点击原有技能添加哟");
        assertEquals(2, new JsonParser().parse(Server.skills(Server.userId("13800000001"))).getAsJsonArray().size());
    }

    @Test
    public void fifthSkillIsRefused() {
        // Each submit uses unit 2 with a distinct price, so none collides with an existing skill's
        // price.
        MainActivity main = skillTab("13800000004");
        submit(introduction(main, R.id.radio_er_yi, "绘画"), "10", "操作成功");
        submit(introduction(main, R.id.radio_er_er, "教练"), "20", "操作成功");
        submit(introduction(main, R.id.radio_san_san, "咨询"), "30", "操作成功");
        // A new login builds a fresh MainActivity whose list includes the three added skills. The
        // count of 5 means four skills plus the add row.
        main = skillTab("13800000004");
        RecyclerView rv = rows(main);
        assertEquals(5, rv.getAdapter().getItemCount());
        // Clears the started intents, so the null check after the click sees only what that click
        // started.
        latest(main);
        row(rv, 4).findViewById(R.id.btn_skill_add).performClick();
        assertEquals("已达到技能数上限，不能继续添加", ShadowToast.getTextOfLatestToast());
        assertNull(latest(main));
    }

    /**
     * Logs in with the shared password 123456, builds MainActivity from the login intent and
     * switches to the skill tab. It returns only once the adapter is set and the first row is
     * bound.
     */
    private static MainActivity skillTab(String phone) {
        Intent next = login(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.radio_skill).performClick();
        waitUntil(() -> rows(main) != null && rows(main).findViewHolderForAdapterPosition(0) != null);
        return main;
    }

    /** The skill list once its adapter is set. */
    private static RecyclerView rows(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.rv_skill);
        // Returns null until the adapter exists, so waitUntil conditions can use rows() as a
        // readiness test.
        return rv == null || rv.getAdapter() == null ? null : rv;
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // RecyclerView binds holders only near the visible range, so the position is scrolled to
        // before its holder is looked up.
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** Taps a button of a skill row, waits for the toast and, on success, for the reloaded list. */
    private static void tap(MainActivity main, int row, int id, String toast) {
        // A successful change sets a new adapter on the list. Keeping the old one lets the wait
        // below tell the reloaded list apart from the stale one.
        RecyclerView.Adapter<?> old = rows(main).getAdapter();
        ShadowToast.reset();
        row(rows(main), row).findViewById(id).performClick();
        waitForToast(toast);
        // Only toasts starting 已设置 or 删除 come with a reload. The other toasts, such as 已经是主技能,
        // must not wait for a new adapter.
        if (toast.startsWith("已设置") || toast.startsWith("删除")) {
            waitUntil(() -> rows(main).getAdapter() != old && rows(main).findViewHolderForAdapterPosition(0) != null);
        }
    }

    /** From the skill tab's add row to the introduction screen of the hot skill behind the button. */
    private static SkillsIntroductionActivity introduction(MainActivity main, int hotButton, String name) {
        return pick(selection(main), hotButton, name);
    }

    private static SelectionSkillsActivity selection(MainActivity main) {
        RecyclerView rv = rows(main);
        // Drops intents started earlier, so the next latest() returns the one from the add button.
        // The add button sits on the last row of the list.
        latest(main);
        row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.btn_skill_add).performClick();
        return Robolectric.buildActivity(SelectionSkillsActivity.class, latest(main)).setup().get();
    }

    private static SkillsIntroductionActivity pick(SelectionSkillsActivity selection, int hotButton, String name) {
        TextView button = selection.findViewById(hotButton);
        // Waits until the hot button shows the expected skill name before clicking it, so the
        // right skill is picked.
        waitUntil(() -> name.equals(button.getText().toString()));
        button.performClick();
        selection.findViewById(R.id.selection_skill_next).performClick();
        Intent next = latest(selection);
        return Robolectric.buildActivity(SkillsIntroductionActivity.class, next).setup().get();
    }

    /** Picks the unit at the position of R.array.unit and types the price and description. */
    private static void fill(SkillsIntroductionActivity intro, int unit, String price, String describe) {
        Spinner spinner = intro.findViewById(R.id.addskill_spinner);
        spinner.setSelection(unit);
        // Waits until the spinner reports the chosen position before the text fields are filled.
        waitUntil(() -> spinner.getSelectedItemPosition() == unit);
        ((EditText) intro.findViewById(R.id.skill_introduction_price)).setText(price);
        ((EditText) intro.findViewById(R.id.addskill_describe)).setText(describe);
    }

    /** Whether the user's skill tab shows a row of that skill. */
    private static boolean listed(String phone, String name) {
        RecyclerView rv = rows(skillTab(phone));
        // Stops before the last row, which is the add row rather than a skill.
        for (int i = 0; i < rv.getAdapter().getItemCount() - 1; i++) {
            if (name.equals(text(rv, i, R.id.tv_skill))) {
                return true;
            }
        }
        return false;
    }

    /** Fills the introduction and goes on with its next button to the attributes screen it opens. */
    private static PersonalityLabelActivity labels(SkillsIntroductionActivity intro, int unit, String price, String describe) {
        fill(intro, unit, price, describe);
        intro.findViewById(R.id.add_skill_next).performClick();
        Intent next = latest(intro);
        // Fails early if the next button saved directly instead of opening the attributes screen,
        // as it does for 绘画.
        assertEquals(PersonalityLabelActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PersonalityLabelActivity.class, next).setup().get();
    }

    private static void submit(SkillsIntroductionActivity intro, String price, String toast) {
        // Unit position 2 and an empty description. The price alone decides the toast in the tests
        // that call this.
        fill(intro, 2, price, "");
        ShadowToast.reset();
        intro.findViewById(R.id.add_skill_next).performClick();
        waitForToast(toast);
    }

    /** Taps a photo slot and picks a file written here through the gallery (and crop) results. */
    private static void upload(Activity activity, int slot, byte[] data) throws Exception {
        // Grants CAMERA so tapping the slot is not held up by a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), data);
        ShadowToast.reset();
        activity.findViewById(slot).performClick();
        // Only the introduction screen asks through a dialog first. The test takes its negative
        // button.
        if (activity instanceof SkillsIntroductionActivity) {
            ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        }
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Returns the temp file's Uri as the picked image.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // A crop request may follow the pick. No cropping app runs, so the test writes the bytes
        // to the crop's EXTRA_OUTPUT path itself and reports success.
        if (crop != null) {
            File cropped = new File(crop.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
            // Writing the output over the picked file would hide whether the screen uploads the
            // cropped copy, so the two paths must differ.
            assertNotEquals("the crop leaves the picked photo as it was", file.getAbsolutePath(), cropped.getAbsolutePath());
            cropped.getParentFile().mkdirs();
            Files.write(cropped.toPath(), data);
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        }
        waitForToast("照片上传成功");
    }

    /** The URL is in the backend's image store and serves the bytes. */
    private static void assertUploaded(byte[] data, String url) throws Exception {
        assertTrue(url.startsWith("http://images.example/"));
        // Opens the URL and compares every byte it serves with the uploaded bytes.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(data, in.readAllBytes());
        }
    }

    /** The intent started last; older ones (Robolectric keeps them all in one stack) are dropped. */
    private static Intent latest(Activity activity) {
        // Returns null when nothing was started. wizardInputChecks and fifthSkillIsRefused rely on
        // that.
        Intent last = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clearNextStartedActivities();
        return last;
    }

    private static void checkLabel(GridView grid, String name) {
        // Clicks every box whose text matches. A name that appeared twice would be toggled twice
        // and end unchecked.
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox box = (CheckBox) grid.getChildAt(i);
            if (name.equals(box.getText().toString())) {
                box.performClick();
            }
        }
    }

    private static void waitForToast(String text) {
        // Compares only the latest toast's text, so the expected toast must be the last one shown.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user's skill whose themes are named so, as the backend holds it. */
    private static JsonObject skill(String phone, String themes) {
        for (JsonElement e : new JsonParser().parse(Server.skills(Server.userId(phone))).getAsJsonArray()) {
            // Matches by prefix of themeIdStr, so "教练" also finds "教练,兼职,大提琴". The first match in
            // the backend's order wins, and no match ends the test with an AssertionError.
            if (e.getAsJsonObject().get("themeIdStr").getAsString().startsWith(themes)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no skill " + themes);
    }
}
