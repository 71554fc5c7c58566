/*
 * Lists, adds, edits and deletes the remarks attached to one record, which is identified by
 * referId and remarkType from the launching intent. onInit sets up a refreshable list of
 * CustomerRemarksViewHolder rows, starts the input character counter and loads page 1.
 * Pull-to-refresh resets page to 1, and load-more raises it, before each calls queryRemarkList.
 * Row edit and delete clicks arrive through onItemClick and pass through a dialog first. After
 * each successful change, a "new_remark" MessageEvent is posted on EventBus. Add and edit then
 * refetch from page 1, while delete removes the row locally.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.ConfigDialog;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.RemarksInformationModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.EditRemarkDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 备注信息页面
 **/
public class CustomerRemarksActivity extends BaseLoadActivity {
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_size)
    TextView tvRemarkSize;

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;

    //请求接口的id和类型
    private String referId;
    private int remarkType;

    @Override
    protected void onInit() {
        tvHeading.setText("备注信息");
        // RemarksInformationModel items are drawn by CustomerRemarksViewHolder rows.
        // setLoadType(false) is also used later when the first page is empty, and
        // setLoadType(true) when records come back.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(RemarksInformationModel.class, CustomerRemarksViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build();
        buildConfig(config);
        //下拉刷新
        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);


        // Without extras, referId stays null and remarkType stays 0, and those values are still
        // sent with every request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            referId = extras.getString("referId");
            remarkType = extras.getInt("remarkType");
        }

        // Works like the counter on the detail card: skip(1) ignores the initial empty value, then
        // each edit writes the length over 2000, so 120 characters shows "120/2000".
        RxTextView.textChanges(etRemark).skip(1).debounce(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).switchMap(
                new Function<CharSequence, Observable<String>>() {
                    @Override
                    public Observable<String> apply(CharSequence s) throws Exception {
                        String content = s.toString();
                        if (TextUtils.isEmpty(content)) {
                            tvRemarkSize.setText("0/2000");
                        } else {
                            tvRemarkSize.setText(content.length() + "/2000");
                        }
                        return Observable.just(content);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });

        queryRemarkList();
    }

    /**
     * The next page to request. Refresh, add and edit reset it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int page = 1;

    //查询备注列表信息
    private void queryRemarkList() {
        // Pages hold 20 records, and the query sends the keys id, type, page and size.
        Map<String, Object> map = new HashMap<>();
        map.put("id", referId);
        map.put("type", remarkType);
        map.put("page", page);
        map.put("size", 20);
        ApiService.createIndexService()
                .queryRemarkPageList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        finishRefresh();
                        finishLoadmore();
                        RemarksInformationModel model = new Gson().fromJson(value.toString(), RemarksInformationModel.class);
                        // The outcome depends on the page and its records. Page 1 with no records
                        // shows the empty view and turns load-more off. A later empty page keeps
                        // the list and marks that there is no more data. Anything else keeps more
                        // loads enabled. For example, an empty page 3 sets no-more-data and leaves
                        // pages 1 and 2 on screen.
                        if (page == 1 && CommonUtil.isEmpty(model.records)) {
                            setLoadType(false);
                            showNoData();
                        } else {
                            setLoadType(true);
                            hideEmpty();
                            if (page != 1 && CommonUtil.isEmpty(model.records)) {
                                setNoMoreData(true);
                            } else {
                                setNoMoreData(false);
                            }
                        }
                        mAdapter.addAll(model.records, page == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh and load-more indicators are stopped on failure too, so
                        // neither stays spinning.
                        finishRefresh();
                        finishLoadmore();
                        // A failed later page is requested again on the next load-more.
                        if (page > 1) {
                            page--;
                        }
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        queryRemarkList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        queryRemarkList();
    }


    @Override
    public void onItemClick(int position, View view) {
        // Only RemarksInformationModel rows respond. The delete and edit icons are told apart by
        // the clicked view's id, and any other id does nothing.
        Object object = mAdapter.getItem(position);
        if (object instanceof RemarksInformationModel) {
            final RemarksInformationModel model = (RemarksInformationModel) object;
            switch (view.getId()) {
                case R.id.iv_del:
                    // Deletion runs only after the user confirms. The position captured here is
                    // the one used later to remove the row.
                    ConfigDialog dialog = new ConfigDialog(this);
                    dialog.builder()
                            .setCancel("取消")
                            .setContent("是否确认删除备注")
                            .setConfirm(getString(R.string.affirm), new ConfigDialog.ConfirmOnListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteRemarkById(model.getId(), position);
                                }
                            }).show();
                    break;
                case R.id.iv_edit:
                    // The dialog opens with the current content filled in, and its confirmed text
                    // goes to editRemark as it is.
                    EditRemarkDialog editRemarkDialog = new EditRemarkDialog(this);
                    editRemarkDialog.builder(model.getContent())
                            .setTitle("编辑备注信息")
                            .setClickListener(new EditRemarkDialog.OnClickListener() {
                                @Override
                                public void onConfirm(View view, String val) {
                                    editRemark(model, val, position);
                                }
                            })
                            .show();
                    break;
            }

        }


    }


    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The keyboard is closed before either action runs.
        CommonUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The text is trimmed, so input made only of spaces is rejected with a toast and
                // no request is sent.
                String content = etRemark.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToast(this, "请输入备注内容");
                    return;
                }
                addRemark(content);
                break;
        }
    }

    //添加备注信息
    private void addRemark(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("referId", referId);
        map.put("content", content);
        map.put("remarkType", remarkType);
        ApiService.createIndexService()
                .addRemark(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        //新增成功 刷新一下信息
                        EventBus.getDefault().post(new MessageEvent("new_remark"));
                        // The input is cleared only after the server accepts the remark, so a
                        // failed request keeps the typed text. Resetting page then reloads the
                        // list from the first page.
                        etRemark.setText("");
                        page = 1;
                        queryRemarkList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //编辑备注信息内容
    private void editRemark(RemarksInformationModel model, String content, final int position) {
        Map<String, Object> map = new HashMap<>();
        // Editing sends the remark's own id along with referId, the new content and remarkType.
        map.put("id", model.getId());
        map.put("referId", referId);
        map.put("content", content);
        map.put("remarkType", remarkType);
        ApiService.createIndexService()
                .editRemark(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        //编辑成功 刷新一下信息
                        EventBus.getDefault().post(new MessageEvent("new_remark"));
                        // The list is reloaded from page 1 rather than patching the edited row in
                        // place.
                        page = 1;
                        queryRemarkList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //删除备注信息
    private void deleteRemarkById(long id, final int position) {
        Map<String, Object> map = new HashMap<>();
        // Deleting sends only the remark id and remarkType.
        map.put("id", id);
        map.put("remarkType", remarkType);
        ApiService.createIndexService()
                .deleteRemarkById(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object value) {
                        //删除备注成功
                        EventBus.getDefault().post(new MessageEvent("new_remark"));
                        // The row is removed locally, at the position captured at click time,
                        // without refetching; page keeps its current value.
                        mAdapter.remove(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_remarks;
    }
}
