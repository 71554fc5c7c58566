/*
 * Shows a list of filter groups, each with a title and a three-column grid of options drawn by a
 * nested FilterSelectAdapter. Each group carries two selections: mSelect, the committed value
 * string, and searchContentModel, the pending one that option clicks rewrite. setSelectList copies
 * committed values back into the pending models and redraws. getSelectList commits the pending
 * models into mSelect and returns them. Between these two calls, clicks change only the pending
 * state.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.SearchContentModel;
import com.welberix.minglou_wisdom_cloud.home.contract.ContactFilterSelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选 adapter
 */
public class FilterAdapter extends BaseQuickAdapter<ContactFilterSelectModel, BaseViewHolder> {

	private List<SearchContentModel> mSelectList;
	/**
	 * One decoration instance is shared by every inner grid; convert removes it before adding it,
	 * so a rebound grid never carries it twice.
	 */
	private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
		@Override
		public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
			// Turns the adapter position into a column tag: position 0 gives 1 (first column, 10px
			// right gap), position 1 gives 2 (middle, 10px on both sides), and position 2 gives 0
			// (last column, 10px left gap). Position 3 gives 1 again.
			int position = (parent.getChildAdapterPosition(view) + 1) % 3;
			if (position == 0) {
				outRect.right = 0;
				outRect.left = 10;
			} else if (position == 1) {
				outRect.right = 10;
				outRect.left = 0;
			} else if (position == 2) {
				outRect.right = 10;
				outRect.left = 10;
			}
		}
	};

	public FilterAdapter(@Nullable List<ContactFilterSelectModel> data) {
		super(R.layout.item_filter, data);
	}

	/**
	 * For every group with a non-empty mSelect, this resets the pending value to mSelect, creating
	 * a SearchContentModel keyed by the group id if there is none. Groups with an empty mSelect
	 * keep their pending model. The redraw then rebuilds each inner grid from the restored values.
	 */
	public void setSelectList(List<SearchContentModel> selectList) {
		mSelectList = selectList;
		for (ContactFilterSelectModel model : getData()) {
			if (!TextUtils.isEmpty(model.mSelect)) {
				SearchContentModel searchContentModel;
				if (model.searchContentModel != null) {
					searchContentModel = model.searchContentModel;
				} else {
					model.searchContentModel = new SearchContentModel();
					model.searchContentModel.setId(model.id);
					searchContentModel = model.searchContentModel;
				}
				searchContentModel.setValueList(model.mSelect);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, ContactFilterSelectModel item) {
		helper.setText(R.id.tvFilterTitle, item.title);
		RecyclerView rvFilter = helper.getView(R.id.rvFilter);
		// Each bind builds a new inner adapter seeded from searchContentModel, or item.mSelect
		// when there is none. Clicks update only searchContentModel, so mSelect changes only
		// when getSelectList runs.
		FilterSelectAdapter adapter = new FilterSelectAdapter(R.layout.item_common_filter_select_rv2, item.option, item.optionType);
		rvFilter.setLayoutManager(new GridLayoutManager(mContext, 3));
		rvFilter.setAdapter(adapter);
		adapter.setSelectPosition(item.searchContentModel != null ? item.searchContentModel.getValueList() : item.mSelect);
		rvFilter.removeItemDecoration(itemDecoration);
		rvFilter.addItemDecoration(itemDecoration);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				FilterSelectAdapter selectAdapter = (FilterSelectAdapter) baseQuickAdapter;
				String value = item.option.get(position).value;
				// Type 2 is multi-select: the comma-joined string is split, toggled and joined
				// again. Value "0" is exclusive: picking it clears the others, and picking any
				// other value drops it. For example, "1,2" plus a click on "0" gives "0", and a
				// click on "3" after that gives "3".
				if (item.optionType == 2) {
					List<String> stringList = CommonUtil.string2List(selectAdapter.mSelectStr,",","");
					if (stringList.contains(value)) {
						stringList.remove(value);
					} else {
						if ("0".equals(value)) {
							stringList.clear();
						} else {
							if (stringList.contains("0")) {
								stringList.remove("0");
							}
						}
						stringList.add(value);
					}
					selectAdapter.mSelectStr = CommonUtil.list2String(stringList, ",");
				} else {
					if (value.equals(selectAdapter.mSelectStr)) {
						selectAdapter.mSelectStr = "";
					} else {
						selectAdapter.mSelectStr = value;
					}
				}
				// A non-empty result replaces the pending model with a fresh one for this group
				// id. An empty result drops it, so getSelectList leaves this group out and clears
				// its mSelect.
				if (!TextUtils.isEmpty(selectAdapter.mSelectStr)) {
					item.searchContentModel = new SearchContentModel();
					item.searchContentModel.setId(item.id);
					item.searchContentModel.setValueList(selectAdapter.mSelectStr);
				} else {
					item.searchContentModel = null;
				}
				// Redraws only this inner grid, not the outer list.
				selectAdapter.setSelectPosition(selectAdapter.mSelectStr);
			}
		});
	}

	/**
	 * Commit step: each group's mSelect takes its pending value list, or "" when there is none. A
	 * new list of the pending models is returned in data order.
	 */
	public List<SearchContentModel> getSelectList() {
		mSelectList = new ArrayList<>();
		for (ContactFilterSelectModel model : getData()) {
			if (model.searchContentModel != null) {
				model.mSelect = model.searchContentModel.getValueList();
				mSelectList.add(model.searchContentModel);
			} else {
				model.mSelect = "";
			}
		}
		return mSelectList;
	}
}
