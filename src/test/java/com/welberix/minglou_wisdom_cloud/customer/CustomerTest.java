package com.welberix.minglou_wisdom_cloud.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welberix.minglou_wisdom_cloud.AppTestBase;
import com.welberix.minglou_wisdom_cloud.Listings.ListingDetailActivity;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.main.MainActivity;
import com.welberix.minglou_wisdom_cloud.main.NewContractActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.Db;

@Config(qualifiers = "h2400dp")
public class CustomerTest extends AppTestBase {

    /** Home tab → menu entry 客户管理. */
    private CustomerActivity openList() {
        signIn(ADMIN);
        MainActivity main = launch(MainActivity.class, (Bundle) null);
        tap(main, "客户管理");
        return next(main, CustomerActivity.class);
    }

    /** The list searched by name, then the first row opened. */
    private CustomerDetailsActivity openDetail(String name) {
        CustomerActivity list = openList();
        search(list, name);
        click(((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0));
        return next(list, CustomerDetailsActivity.class);
    }

    private static void search(Activity list, String text) {
        EditText et = list.findViewById(R.id.et_customer_search);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Taps the shown text; inside a list it taps the row holding it. */
    private static void tap(Object where, String text) {
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : where instanceof Dialog
                ? ((Dialog) where).getWindow().getDecorView() : (View) where;
        View v = findText(root, text);
        assertNotNull(text + " not shown in " + text(root), v);
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                list.performItemClick(p, list.getPositionForView(p), 0);
                settle();
                return;
            }
            if (p.getParent() instanceof RecyclerView) {
                click(p);
                return;
            }
        }
        click(v);
    }

    private static String rows(Activity list) {
        return text(list.findViewById(R.id.recycler_view));
    }

    private static void confirmDate() {
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static final java.util.Map<Activity, Intent> REQUESTS = new java.util.HashMap<>();

    /** Opens the screen {@code from} started for a result; {@link #deliver} hands its result back. */
    private static <T extends Activity> T nextForResult(Activity from, Class<T> cls) {
        REQUESTS.put(from, shadowOf(from).peekNextStartedActivityForResult().intent);
        return next(from, cls);
    }

    private static void deliver(Activity from, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(REQUESTS.get(from), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void pick(Activity a, int id, String option) {
        click(a.findViewById(id));
        tap(latestDialog(), option);
    }

    private static JsonObject guest(long id) {
        return server.db.find("guests", id);
    }

    @Test
    public void listSearchTabsAndFilter() {
        CustomerActivity list = openList();
        assertTrue(text(list), text(list).contains("全部(" + server.db.table("guests").size() + ")"));
        assertTrue(rows(list).startsWith("杭州恒信财富管理有限公司|"));
        search(list, "805");
        assertEquals("杭州云帆科技有限公司", ((TextView) list.findViewById(R.id.tv_customer_name)).getText().toString());
        assertFalse(rows(list).contains("青禾"));
        search(list, "");
        tap(list, "已成交");
        assertTrue(rows(list).contains("浙江瑞康生物医药有限公司") && !rows(list).contains("恒信"));
        tap(list, "全部");
        click(list.findViewById(R.id.iv_right));
        tap(list.findViewById(R.id.ll_filter_grids), "金融");
        click(list.findViewById(R.id.tvConfirm));
        assertTrue(rows(list).contains("杭州恒信财富管理有限公司") && !rows(list).contains("云帆"));
    }

    @Test
    public void detailSectionsContactsRoomAndDialer() {
        CustomerDetailsActivity detail = openDetail("云帆");
        String shown = text(detail);
        for (String part : new String[]{"有意向", "70%", "互联网", "中介公司", "4.0~5.0元/㎡/天", "周明", "8层805", "8层802",
                "杭州市西湖区天目山路168号", "客户决策人是周总，下周出差回来。", "孙浩"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        click(detail.findViewById(R.id.tv_contact_phone));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712345604", dial.getDataString());
        click(findText(detail.getWindow().getDecorView(), "8层805"));
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(ListingDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(3L, room.getLongExtra("listingId", 0));
        click(detail.findViewById(R.id.tv_look_more_contacts));
        assertTrue(text(next(detail, ContactsPersonActivity.class)).contains("13912345601"));
    }

    @Test
    public void remarksAddEditDelete() {
        CustomerDetailsActivity detail = openDetail("云帆");
        ((EditText) detail.findViewById(R.id.et_remark)).setText("  ");
        click(detail.findViewById(R.id.tv_submit));
        assertEquals("请输入备注内容", latestToast());
        ((EditText) detail.findViewById(R.id.et_remark)).setText("周五带看805");
        click(detail.findViewById(R.id.tv_submit));
        assertEquals("周五带看805", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, server.db.where("remarks", m -> "周五带看805".equals(Db.s(m, "content")) && Db.n(m, "referId") == 1
                && Db.n(m, "remarkType") == 4).size());

        click(detail.findViewById(R.id.tv_look_more_remark));
        CustomerRemarksActivity remarks = next(detail, CustomerRemarksActivity.class);
        assertTrue(rows(remarks).startsWith("王|王建国|"));
        click(remarks.findViewById(R.id.tv_submit));
        assertEquals("请输入备注内容", latestToast());
        click(remarks.findViewById(R.id.iv_edit));
        Dialog edit = latestDialog();
        ((EditText) edit.findViewById(R.id.et_remark)).setText("改到周六带看");
        click(edit.findViewById(R.id.tv_save));
        assertTrue(rows(remarks).contains("改到周六带看"));
        click(remarks.findViewById(R.id.iv_del));
        click(latestDialog().findViewById(R.id.common_dialog_confirm));
        assertFalse(rows(remarks).contains("改到周六带看"));
        assertTrue(server.db.where("remarks", m -> Db.s(m, "content").contains("带看")).isEmpty());
        assertTrue(rows(remarks).contains("客户决策人是周总"));
    }

    @Test
    public void startContractWithTenant() {
        JsonObject far = new JsonObject();
        far.addProperty("id", 999);
        server.db.table("tenants").add(far);
        CustomerDetailsActivity detail = openDetail("云帆");
        click(detail.findViewById(R.id.iv_add_contract));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewContractActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1000", intent.getStringExtra("tenantId"));
        assertEquals("杭州云帆科技有限公司", Db.s(server.db.find("tenants", 1000), "name"));
        assertEquals(1, intent.getIntExtra("intoClass", 0));
    }

    @Test
    public void addFollowUpWithReminder() {
        CustomerDetailsActivity detail = openDetail("云帆");
        click(detail.findViewById(R.id.iv_add_follow_up));
        AddFollowUpRecordActivity add = next(detail, AddFollowUpRecordActivity.class);
        assertEquals("有意向", ((TextView) add.findViewById(R.id.tv_client_status)).getText().toString());
        assertEquals("周明", ((TextView) add.findViewById(R.id.tv_customer_contact)).getText().toString());
        pick(add, R.id.tv_client_status, "已成交");
        pick(add, R.id.tv_communication, "带看");
        click(add.findViewById(R.id.tv_next_follower_time));
        confirmDate();
        type(add, R.id.et_remark, "客户确认租805");
        click(add.findViewById(R.id.tv_circular));
        CircularPeopleActivity people = nextForResult(add, CircularPeopleActivity.class);
        tap(people, "李晓梅");
        click(people.findViewById(R.id.tv_confirm));
        deliver(add, people);
        assertTrue(text(add.findViewById(R.id.flex_box_history)).contains("李晓梅"));
        click(add.findViewById(R.id.tv_save));
        assertTrue(add.isFinishing());
        JsonObject record = server.db.where("followRecords", f -> "客户确认租805".equals(Db.s(f, "followExplain"))).get(0);
        assertEquals(4, Db.n(record, "communicateType"));
        assertEquals(1, Db.n(record, "linkmanId"));
        assertEquals("[2]", record.get("reminderIds").toString());
        assertEquals(5, Db.n(guest(1), "guestStatus"));
        assertEquals(1, server.db.where("messages", m -> Db.n(m, "userId") == 2 && Db.n(m, "referId") == Db.n(record, "id")).size());
        settle();
        RecyclerView follows = null;
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowUpRecordFragment) {
                follows = f.getView().findViewById(R.id.recycler_view);
            }
        }
        assertTrue(text(follows), text(follows).contains("|王建国|已成交|") && text(follows).contains("|客户确认租805@李晓梅|"));
        for (int i = 0; i < 2; i++) {
            View status = follows.getChildAt(i).findViewById(R.id.tv_follower_status);
            assertEquals(i == 0 ? "已成交" : "有意向", ((TextView) status).getText().toString());
            assertEquals(detail.getResources().getColor(i == 0 ? R.color.color_room_5 : R.color.color_room_4),
                    ((android.graphics.drawable.GradientDrawable) status.getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void followUpChecks() {
        signIn(ADMIN);
        Bundle extras = new Bundle();
        extras.putString("guestId", "2");
        extras.putString("guestStatus", "");
        AddFollowUpRecordActivity add = launch(AddFollowUpRecordActivity.class, extras);
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择进程", latestToast());
        pick(add, R.id.tv_client_status, "沟通中");
        type(add, R.id.tv_follower_time, "");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择跟进日期", latestToast());
        click(add.findViewById(R.id.tv_follower_time));
        confirmDate();
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择沟通方式", latestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void createCustomerInFourSteps() {
        CustomerActivity list = openList();
        click(list.findViewById(R.id.iv_right2));
        NewCustomerActivity wizard = next(list, NewCustomerActivity.class);
        type(wizard, R.id.et_customer_name, "杭州星河数据有限公司");
        type(wizard, R.id.tv_min_area, "300");
        type(wizard, R.id.tv_max_area, "500");
        pick(wizard, R.id.tv_industry_type, "互联网");
        pick(wizard, R.id.tv_visiting_channels, "中介公司");
        pick(wizard, R.id.tv_channel_party, "杭州安家置业代理有限公司");
        assertEquals("孙浩", ((TextView) wizard.findViewById(R.id.tv_channel_contact)).getText().toString());
        click(wizard.findViewById(R.id.tv_customer_contact));
        CustomerContactActivity contacts = nextForResult(wizard, CustomerContactActivity.class);
        click(contacts.findViewById(R.id.iv_add));
        NewCustomerContactActivity contact = nextForResult(contacts, NewCustomerContactActivity.class);
        type(contact, R.id.et_name, "钱伟");
        type(contact, R.id.et_phone, "13612340000");
        click(contact.findViewById(R.id.tv_save));
        deliver(contacts, contact);
        tap(contacts, "钱伟");
        click(contacts.findViewById(R.id.tv_confirm));
        deliver(wizard, contacts);
        assertEquals("钱伟", ((TextView) wizard.findViewById(R.id.tv_customer_contact)).getText().toString());
        click(wizard.findViewById(R.id.tv_next_step));
        View building = findText(wizard.getWindow().getDecorView(), "高新科创园A座");
        while (building.getId() != R.id.layout_item) {
            building = (View) building.getParent();
        }
        click(building);
        click(wizard.findViewById(R.id.bt_menu_project));
        assertTrue(text(wizard), text(wizard).contains("5层|300m²|") && !text(wizard).contains("501"));
        View floor = findText(wizard.getWindow().getDecorView(), "5层");
        while (!(floor.getParent() instanceof RecyclerView)) {
            floor = (View) floor.getParent();
        }
        click(floor.findViewById(R.id.iv_choose));
        click(wizard.findViewById(R.id.tv_save));
        assertTrue(text(wizard).contains("高新科创园A座|杭州市西湖区文三路90号|1|5层/502|"));
        click(wizard.findViewById(R.id.tv_next_step));
        type(wizard, R.id.et_min_price, "3.5");
        type(wizard, R.id.et_max_price, "4.5");
        click(wizard.findViewById(R.id.tv_next_step));
        type(wizard, R.id.et_current_rent, "3.2");
        click(wizard.findViewById(R.id.tv_next_step));
        assertTrue(wizard.isFinishing());
        JsonObject g = server.db.where("guests", x -> "杭州星河数据有限公司".equals(Db.s(x, "guestName"))).get(0);
        assertEquals(1, Db.n(g, "channelId"));
        assertEquals(4, Db.n(g, "channelLinkmanId"));
        assertEquals("3.5", Db.s(g, "expectPriceMin"));
        assertEquals("[11]", g.get("listingsIds").toString());
        assertEquals(Db.n(g, "id"), Db.n(server.db.where("linkmen", l -> "钱伟".equals(Db.s(l, "name"))).get(0), "referId"));
        settle();
        assertTrue(rows(list).startsWith("杭州星河数据有限公司|线索|"));
    }

    @Test
    public void editKeepsRoomsOfEachBuilding() {
        guest(2).add("listingsIds", new com.google.gson.Gson().toJsonTree(new long[]{2, 7, 11}));
        CustomerDetailsActivity detail = openDetail("青禾");
        click(detail.findViewById(R.id.tv_edit));
        NewCustomerActivity wizard = next(detail, NewCustomerActivity.class);
        assertEquals("编辑客户", ((TextView) wizard.findViewById(R.id.tv_heading)).getText().toString());
        assertEquals("杭州青禾文化传媒有限公司", ((TextView) wizard.findViewById(R.id.et_customer_name)).getText().toString());
        type(wizard, R.id.et_customer_name, "杭州青禾影像有限公司");
        click(wizard.findViewById(R.id.tv_next_step));
        assertTrue(text(wizard), text(wizard).contains("华景国际大厦|杭州市滨江区江南大道588号|1|8层/802|")
                && text(wizard).contains("高新科创园A座|杭州市西湖区文三路90号|1|5层/502|"));
        for (int i = 0; i < 3; i++) {
            click(wizard.findViewById(R.id.tv_next_step));
        }
        assertTrue(wizard.isFinishing());
        assertEquals("杭州青禾影像有限公司", Db.s(guest(2), "guestName"));
        java.util.List<Long> rooms = new java.util.ArrayList<>();
        guest(2).getAsJsonArray("listingsIds").forEach(e -> rooms.add(e.getAsLong()));
        java.util.Collections.sort(rooms);
        assertEquals(java.util.Arrays.asList(2L, 7L, 11L), rooms);
    }

    @Test
    public void newCustomerChecks() {
        CustomerActivity list = openList();
        click(list.findViewById(R.id.iv_right2));
        NewCustomerActivity wizard = next(list, NewCustomerActivity.class);
        View nextStep = wizard.findViewById(R.id.tv_next_step);
        String[][] steps = {{"", "", "", "请输入客户名称"}, {"星河", "", "", "请输入最小值"}, {"星河", "500", "", "请输入最大值"},
                {"星河", "500", "300", "需求面积最小值必须小于或等于最大值"}, {"星河", "500", "800", "请选择来访渠道"}};
        for (String[] step : steps) {
            type(wizard, R.id.et_customer_name, step[0]);
            type(wizard, R.id.tv_min_area, step[1]);
            type(wizard, R.id.tv_max_area, step[2]);
            click(nextStep);
            assertEquals(step[3], latestToast());
        }
        click(wizard.findViewById(R.id.tv_channel_party));
        assertEquals("请选择来访渠道", latestToast());
        pick(wizard, R.id.tv_visiting_channels, "合作企业");
        click(wizard.findViewById(R.id.tv_channel_contact));
        assertEquals("请选择渠道方", latestToast());
        click(nextStep);
        click(nextStep);
        type(wizard, R.id.et_min_price, "5");
        click(nextStep);
        assertEquals("请输入最大值", latestToast());
        type(wizard, R.id.et_max_price, "4");
        click(nextStep);
        assertEquals("期望价格最小值必须小于或等于最大值", latestToast());
        assertEquals("下一步", ((TextView) nextStep).getText().toString());

        click(wizard.findViewById(R.id.tv_previous));
        click(wizard.findViewById(R.id.tv_previous));
        click(wizard.findViewById(R.id.tv_customer_contact));
        CustomerContactActivity contacts = next(wizard, CustomerContactActivity.class);
        click(contacts.findViewById(R.id.iv_add));
        NewCustomerContactActivity contact = next(contacts, NewCustomerContactActivity.class);
        click(contact.findViewById(R.id.tv_save));
        assertEquals("请填写姓名", latestToast());
        assertFalse(contact.isFinishing());
    }
}
