/*
 * Lists a user's bookable skills in a RecyclerView, ordered by ascending price. Each row carries a
 * price header that is shown only on the first row of each price. Tapping a row's button opens
 * AppointmentEditActivity with that skill's commodity id, name and price, plus the user id as a
 * String. Rows are created as SkillHolder, whose fields are bound by ButterKnife.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.activities.AppointmentEditActivity;
import com.jy.empty.model.Skill;

import java.util.Collections;
import java.util.List;

public class AppointmentSkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SEP = 0;
    private static final int TYPE_SKILL = 1;

    private Context context;
    private List<Skill> skills;

    private int userid;

    public AppointmentSkillAdapter(Context context, List<Skill> skills, int userid) {
        this.context = context;
        // The caller's list is kept by reference, so the sort below also reorders the caller's
        // list.
        this.skills = skills;
        this.userid = userid;
        // order by price so that skills with the same price are grouped under one separator
        Collections.sort(this.skills, (lhs, rhs) -> lhs.getPrice() < rhs.getPrice() ? -1 : (lhs.getPrice() > rhs.getPrice() ? 1 : 0));
    }

    /**
     * Call after changing the shared list. Header visibility compares each row only with the row
     * before it, so the list must be re-sorted before every row is redrawn.
     */
    public void refresh(){
        Collections.sort(skills, (lhs, rhs) -> lhs.getPrice() < rhs.getPrice() ? -1 : (lhs.getPrice() > rhs.getPrice() ? 1 : 0));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appoint_skill_type, parent, false);
        return new SkillHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Skill skill = skills.get(position);
        if (holder instanceof SkillHolder) {
            ((SkillHolder) holder).tvSep.setText(skill.getPrice() + "元/小时");
            // The header is shown at position 0 and wherever the price differs from the previous
            // row. For example, prices 50, 50, 80 show the header at rows 0 and 2 and hide it at
            // row 1.
            if (position == 0){
                ((SkillHolder) holder).sep.setVisibility(View.VISIBLE);
            } else {
                Skill s1 = skills.get(position - 1);
                if (skill.getPrice() == s1.getPrice()) {
                    ((SkillHolder) holder).sep.setVisibility(View.GONE);
                } else {
                    ((SkillHolder) holder).sep.setVisibility(View.VISIBLE);
                }
            }
            ((SkillHolder) holder).tvType.setText(skill.getSkillName());
            ((SkillHolder) holder).tv_unit.setText(skill.getSkillUnit());
            ((SkillHolder) holder).btn.setOnClickListener(v -> {
                // Each bind sets a new listener, so a click uses the skill currently bound to this
                // row; the user id travels as a String extra.
                Intent intent = new Intent(context, AppointmentEditActivity.class);
                intent.putExtra("commodityId", skill.getCommodityId());
                intent.putExtra("skillName", skill.getSkillName());
                intent.putExtra("price", skill.getPrice());
                intent.putExtra("id", "" + userid);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    class SepHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sep)
        TextView tvSep;

        public SepHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one skill row: the price header container and its label, the skill name and unit, and
     * the booking button.
     */
    class SkillHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_unit)
        TextView tv_unit;
        @Bind(R.id.btn_skill_type)
        Button btn;
        @Bind(R.id.tv_sep)
        TextView tvSep;
        @Bind(R.id.sep_container)
        LinearLayout sep;

        public SkillHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
