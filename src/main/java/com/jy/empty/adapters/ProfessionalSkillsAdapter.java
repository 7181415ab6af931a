/*
 * Fills one list row per professional skill entry with the skill name and a status label whose
 * text, colour, clickability and trash icon depend on the entry's review state. getView inflates
 * the row layout only when no recycled view is passed. It caches the three child views in a
 * ViewHolder stored as the view's tag, so later calls reuse them without new lookups. The list is
 * held by reference, so its current size and order drive getCount and each position.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.model.ProfessionalSkillsContent;

import java.util.List;

public class ProfessionalSkillsAdapter extends BaseAdapter {
	 private List<ProfessionalSkillsContent> list;
	   Context context;

	public ProfessionalSkillsAdapter(Context context,
			List<ProfessionalSkillsContent> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means no recycled row is available. Otherwise the tag must be a
		// ViewHolder, which holds because this adapter sets one on every row it inflates.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.professionalskills_item_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.professionalskill_item_name = convertView
					.findViewById(R.id.professionalskill_item_name);
			viewHolder.professionalskill_item_btn_delete = convertView
					.findViewById(R.id.professionalskill_item_btn_delete);
			viewHolder.professionalskill_item_img = convertView
					.findViewById(R.id.professionalskill_item_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.professionalskill_item_name.setText(list.get(position)
				.getMajorSkill());

		// Rows are reused, so each branch sets the properties it depends on. For example, a row
		// last shown for state 1 keeps a visible trash icon unless the state 0 or 2 branch hides
		// it again.
		if (list.get(position).getAuthentState() == 0) {
			// 0未审核1通过2未通过
			viewHolder.professionalskill_item_btn_delete.setText("审核中");
			viewHolder.professionalskill_item_btn_delete
					.setTextColor(Color.parseColor("#E35573"));
			viewHolder.professionalskill_item_btn_delete
					.setClickable(false);
			viewHolder.professionalskill_item_img.setVisibility(View.GONE);
		} else if (list.get(position).getAuthentState() == 1) {
			viewHolder.professionalskill_item_btn_delete.setText("删除");
			// Taking the name view's colour list gives the state 1 label the same colours as the
			// skill name, replacing any fixed colour that state 0 or 2 left on a recycled row.
			viewHolder.professionalskill_item_btn_delete
					.setTextColor(viewHolder.professionalskill_item_name.getTextColors());
			viewHolder.professionalskill_item_img.setVisibility(View.VISIBLE);
			viewHolder.professionalskill_item_btn_delete
					.setClickable(true);
			viewHolder.professionalskill_item_img
					.setBackgroundResource(R.drawable.btn_trash);
            viewHolder.professionalskill_item_btn_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

				}
			});
			viewHolder.professionalskill_item_img
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
		} else if (list.get(position).getAuthentState() == 2) {
			viewHolder.professionalskill_item_btn_delete
					.setText("未通过");
			viewHolder.professionalskill_item_btn_delete
					.setTextColor(Color.parseColor("#8FC320"));
			viewHolder.professionalskill_item_img.setVisibility(View.GONE);
			viewHolder.professionalskill_item_btn_delete
					.setClickable(true);
		}
		return convertView;
	}

	/**
	 * Holds a row's child views so they are looked up once per inflated row.
	 */
	private class ViewHolder {
		TextView professionalskill_item_name;
		TextView professionalskill_item_btn_delete;
		ImageView professionalskill_item_img;
	}
}
