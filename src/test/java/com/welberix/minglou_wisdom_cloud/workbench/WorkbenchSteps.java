package com.welberix.minglou_wisdom_cloud.workbench;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welberix.minglou_wisdom_cloud.AppTestBase;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.main.MainActivity;


/** Steps shared by the workbench tests: the workbench tab, list rows, pager pages. */
abstract class WorkbenchSteps extends AppTestBase {

    /** 陈静, the first approver of the seeded approval flow. */
    static final String CHECKER = "13800000004";

    static MainActivity openWorkbench(String phone) {
        signIn(phone);
        MainActivity main = launch(MainActivity.class, (android.os.Bundle) null);
        Dialog update = latestDialog();
        if (update != null && update.isShowing()) {
            update.dismiss();
        }
        click(((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(1));
        return main;
    }

    /** Clicks the list row that shows {@code text}. */
    static void clickRow(View root, String text) {
        View v = findText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Taps the tab titled {@code title} of the activity's Sliding2TabLayout. */
    static void tab(FragmentActivity activity, String title) {
        View v = findText(activity.findViewById(R.id.stlWorkOrder), title);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The view of page {@code i} of a FragmentPagerAdapter on R.id.cvpWorkOrder. */
    static View page(FragmentActivity activity, int i) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.cvpWorkOrder + ":" + i).getView();
    }

    static String str(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int num(JsonObject row, String key) {
        return row.get(key).getAsInt();
    }
}
