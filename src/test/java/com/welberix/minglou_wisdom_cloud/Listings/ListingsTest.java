package com.welberix.minglou_wisdom_cloud.Listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.welberix.minglou_wisdom_cloud.AppTestBase;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.customer.BuildingContactActivity;
import com.welberix.minglou_wisdom_cloud.home.channel.CustomerListActivity;
import com.welberix.minglou_wisdom_cloud.home.contract.ContractDetailsActivity;
import com.welberix.minglou_wisdom_cloud.home.workorder.MyImagePreviewActivity;
import com.welberix.minglou_wisdom_cloud.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ListingsTest extends AppTestBase {

    @Test
    public void listTabsSearchAndPaging() {
        for (int i = 0; i < 12; i++) {
            JsonObject copy = server.db.find("listings", 5).deepCopy();
            copy.addProperty("roomNo", "9" + (10 + i));
            server.db.insert("listings", copy);
        }
        ListingsInfoActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        settle();
        assertEquals(server.db.table("listings").size(), rows.getAdapter().getItemCount());
        clickText(list, "已预定");
        assertEquals(count(l -> l.get("status").getAsInt() == 2), rows.getAdapter().getItemCount());
        assertTrue(text(rows).contains("805室"));
        clickText(list, "空置");
        search(list, R.id.et_customer_search, "120");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(text(rows).startsWith("华景国际大厦|空置|12层|1206室|198.0m²|4.2元/㎡/天|可注册|"));
    }

    @Test
    public void detailShowsCardsAndOpensTheMapApp() {
        ListingDetailActivity detail = openDetail("805");
        String shown = text(detail);
        assertTrue(shown, shown.startsWith("8层/805室|华景国际大厦|已预定|江景|整层|5.0元/㎡/天|"));
        assertTrue(shown, shown.contains("|杭州云帆科技有限公司|有意向|"));
        assertTrue(shown, shown.contains("带看805、802，对805江景很满意，等待内部决策。"));
        assertTrue(shown, shown.contains("805已收意向金，保留至12月31日。"));
        int shared = ((GradientDrawable) ContextCompat.getDrawable(detail, R.drawable.bg_real_estate_shape)).getColor().getDefaultColor();
        assertTrue(shared != ((GradientDrawable) detail.findViewById(R.id.tv_follower_status).getBackground()).getColor().getDefaultColor());
        Marker marker = detail.aMap.getMapScreenMarkers().get(0);
        assertEquals("华景国际大厦", marker.getTitle());
        assertEquals(120.210733, marker.getPosition().longitude, 1e-6);
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(detail.getPackageManager()).installPackage(gaode);
        click(detail.findViewById(R.id.tv_address));
        click(latestDialog().findViewById(R.id.tv_gaode));
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertTrue(map.getDataString(), map.getDataString().contains("30.208412"));
    }

    @Test
    public void createListingWithLabelsContactAndPhotos() throws Exception {
        gallery(jpeg("room.jpg"));
        ListingsInfoActivity list = openList();
        click(list.findViewById(R.id.iv_right));
        NewListingActivity form = next(list, NewListingActivity.class);
        clickText(form, "滨江商务区项目");
        clickText(form, "滨江创意中心");
        click(form.findViewById(R.id.tv_next_step));
        click(form.findViewById(R.id.tv_floor));
        clickText(latestDialog(), "3层");
        type(form, R.id.et_room_no, "306");
        type(form, R.id.et_area, "88.5");
        click(form.findViewById(R.id.tv_investment_status));
        clickText(latestDialog(), "空置");
        click(form.findViewById(R.id.tv_listings_label));
        clickText(latestDialog(), "挑高");
        click(latestDialog().findViewById(R.id.tv_save));
        click(form.findViewById(R.id.tv_contact));
        Intent contactRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        BuildingContactActivity contacts = next(form, BuildingContactActivity.class);
        search(contacts, R.id.et_search, "陈");
        clickText(contacts, "陈静");
        shadowOf(form).receiveResult(contactRequest, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        type(form, R.id.et_investment_title, "滨江创意中心306 小户型");
        pickPhoto(form, R.id.gv_picture_album);
        pickPhoto(form, R.id.gv_listing_details_picture);
        click(form.findViewById(R.id.tv_next_step));
        assertEquals("保存成功", latestToast());
        assertTrue(form.isFinishing());

        JsonObject row = server.db.table("listings").get(server.db.table("listings").size() - 1);
        assertEquals("306", row.get("roomNo").getAsString());
        assertEquals("[4]", row.get("labelIds").toString());
        assertEquals(9, row.get("listingsLinkmanId").getAsLong());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(text(rows).startsWith("滨江创意中心|空置|3层|306室|88.5m²|"));
        click(rows.getChildAt(0));
        ListingDetailActivity detail = next(list, ListingDetailActivity.class);
        assertTrue(text(detail).contains("|滨江创意中心306 小户型|"));
        assertTrue(text(detail).contains("|联系人：|陈静|联系电话：|13800000004|"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.banner).getVisibility());
        RecyclerView photos = detail.findViewById(R.id.recycler_view_details);
        click(photos.getChildAt(0));
        MyImagePreviewActivity preview = next(detail, MyImagePreviewActivity.class);
        assertEquals(row.getAsJsonArray("detailImage").get(0).getAsString(),
                preview.getIntent().getStringArrayListExtra("image_items").get(0));
    }

    @Test
    public void editListing() {
        ListingDetailActivity detail = openDetail("801");
        click(detail.findViewById(R.id.tv_edit));
        NewListingActivity form = next(detail, NewListingActivity.class);
        assertEquals("801", ((TextView) form.findViewById(R.id.et_room_no)).getText().toString());
        assertEquals("8层", ((TextView) form.findViewById(R.id.tv_floor)).getText().toString());
        assertEquals(2, ((ViewGroup) form.findViewById(R.id.flex_box_history)).getChildCount());
        type(form, R.id.et_area, "270");
        click(form.findViewById(R.id.tv_next_step));
        assertEquals("保存成功", latestToast());
        JsonObject row = server.db.find("listings", 1);
        assertEquals("270", row.get("listingsArea").getAsString());
        assertEquals("[1,3]", row.get("labelIds").toString());
        assertEquals(7, row.get("listingsLinkmanId").getAsLong());
        assertTrue(text(detail).contains("|270m²|面积|"));
    }

    @Test
    public void newListingChecks() {
        ListingsInfoActivity list = openList();
        click(list.findViewById(R.id.iv_right));
        NewListingActivity form = next(list, NewListingActivity.class);
        View next = form.findViewById(R.id.tv_next_step);
        click(next);
        assertEquals("请选择楼宇", latestToast());
        clickText(form, "滨江商务区项目");
        clickText(form, "华景国际大厦");
        click(next);
        click(next);
        assertEquals("请选择楼层", latestToast());
        click(form.findViewById(R.id.tv_floor));
        clickText(latestDialog(), "8层");
        click(next);
        assertEquals("请输入房号", latestToast());
        type(form, R.id.et_room_no, "801");
        click(next);
        assertEquals("请输入面积", latestToast());
        type(form, R.id.et_area, "60");
        click(next);
        assertEquals("请选择招商状态", latestToast());
        click(form.findViewById(R.id.tv_investment_status));
        clickText(latestDialog(), "空置");
        click(next);
        pause();
        assertEquals("该楼层已有房号：801", latestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void deleteListing() {
        ListingDetailActivity detail = openDetail("801");
        click(detail.findViewById(R.id.tv_delete));
        click(latestDialog().findViewById(R.id.common_dialog_confirm));
        pause();
        assertEquals("房源801有未结束的合同，不能删除", latestToast());
        assertNotNull(server.db.find("listings", 1));
        ListingsInfoActivity list = openList();
        search(list, R.id.et_customer_search, "802");
        click(((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0));
        detail = next(list, ListingDetailActivity.class);
        click(detail.findViewById(R.id.tv_delete));
        click(latestDialog().findViewById(R.id.common_dialog_confirm));
        assertTrue(detail.isFinishing());
        assertEquals(null, server.db.find("listings", 2));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void shareToWeChat() {
        signIn(ADMIN);
        Bundle unknown = new Bundle();
        unknown.putLong("listingId", 999);
        ListingDetailActivity notLoaded = launch(ListingDetailActivity.class, unknown);
        for (int id : new int[]{R.id.iv_right, R.id.tv_edit, R.id.tv_address, R.id.tv_add_customer, R.id.tv_add_contract}) {
            click(notLoaded.findViewById(id));
        }
        assertNull(shadowOf(notLoaded).getNextStartedActivity());

        ListingDetailActivity detail = openDetail("805");
        await("the share thumbnail", () -> ReflectionHelpers.getField(detail, "thumbBmp") != null);
        click(detail.findViewById(R.id.iv_right));
        click(latestDialog().findViewById(R.id.tvWeChatFriends));
        assertEquals("您还未安装微信客户端", latestToast());
        ShadowToast.reset();
        click(detail.findViewById(R.id.iv_right));
        click(latestDialog().findViewById(R.id.tvPoster));
        Dialog poster = latestDialog();
        assertTrue(text(poster.getWindow().getDecorView()).contains("华景国际大厦805 转角景观"));
        click(poster.findViewById(R.id.tvCircleFriends));
        assertEquals("您还未安装微信客户端", latestToast());

        click(detail.findViewById(R.id.tv_edit));
        NewListingActivity form = next(detail, NewListingActivity.class);
        type(form, R.id.et_investment_title, "");
        click(form.findViewById(R.id.tv_next_step));
        pause();
        click(detail.findViewById(R.id.iv_right));
        assertTrue(text(latestDialog().getWindow().getDecorView()).contains("房源未填写招商标题，请先编辑房源后再分享"));
        click(latestDialog().findViewById(R.id.common_dialog_confirm));
        next(detail, NewListingActivity.class);
    }

    @Test
    public void followUpsContractsAndCustomersOfAListing() {
        ListingDetailActivity detail = openDetail("805");
        click(detail.findViewById(R.id.bt_look_more_follow));
        SingleFollowUpAllActivity follows = next(detail, SingleFollowUpAllActivity.class);
        RecyclerView records = follows.findViewById(R.id.recycler_view);
        assertEquals(2, records.getAdapter().getItemCount());
        assertTrue(text(records).contains("|带看805、802，对805江景很满意，等待内部决策。|客户名称：|杭州云帆科技有限公司|"));
        click(detail.findViewById(R.id.bt_look_more_customer));
        CustomerListActivity customers = next(detail, CustomerListActivity.class);
        assertTrue(text(customers).contains("杭州云帆科技有限公司"));
        detail = openDetail("801");
        assertTrue(text(detail).contains("|杭州数链网络科技有限公司|1088.0m²|5.5元/㎡/天|2027-02-01 至 2030-01-31|"));
        click(detail.findViewById(R.id.bt_look_more_contacts));
        BuildingContractActivity contracts = next(detail, BuildingContractActivity.class);
        RecyclerView rows = contracts.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(text(rows), text(rows).startsWith("杭州数链网络科技有限公司|租赁面积：|1088.0m²|合同单价：|5.5|租赁时间：|2027-02-01至2030-01-31|"));
        click(rows.getChildAt(0));
        assertEquals(4, next(contracts, ContractDetailsActivity.class).getIntent().getLongExtra("contractId", 0));
    }

    /** Home tab → menu entry 房源管理. */
    private static ListingsInfoActivity openList() {
        signIn(ADMIN);
        MainActivity main = launch(MainActivity.class, (Bundle) null);
        clickText(main, "房源管理");
        return next(main, ListingsInfoActivity.class);
    }

    private ListingDetailActivity openDetail(String roomNo) {
        ListingsInfoActivity list = openList();
        search(list, R.id.et_customer_search, roomNo);
        click(((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0));
        return next(list, ListingDetailActivity.class);
    }

    /** Adds a gallery photo to a photo grid of the form through the picker (a user's pause first: BaseActivity drops a repeated start within 500 ms). */
    private static void pickPhoto(NewListingActivity form, int gridId) {
        pause();
        AdapterView<?> grid = form.findViewById(gridId);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        click(latestDialog().findViewById(R.id.tv_pic_from_phone));
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = next(form, ImageGridActivity.class);
        AdapterView<?> pictures = picker.findViewById(R.id.imagepicker_stub_grid);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        click(picker.findViewById(R.id.imagepicker_stub_done));
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Lets time pass (CommonObserver shows error toasts after 500 ms). */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static long count(java.util.function.Predicate<JsonObject> test) {
        return server.db.table("listings").stream().filter(test).count();
    }

    /** Clicks the shown text, or the list or grid item holding it. */
    private static void clickText(Object where, String label) {
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : ((Dialog) where).getWindow().getDecorView();
        View view = findText(root, label);
        assertNotNull(label + " not shown", view);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> grid = (AdapterView<?>) view.getParent();
            int position = grid.getPositionForView(view);
            grid.performItemClick(view, position, position);
            settle();
        } else {
            click(view.getParent() instanceof RecyclerView ? view : findText(root, label));
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void search(Activity activity, int id, String text) {
        TextView edit = activity.findViewById(id);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }
}
