/*
 * Shows the skills stored in the local Realm database as a RecyclerView list, followed by one
 * add-button row. The constructor opens a Realm, queries every SkillResp and registers a change
 * listener, so any write to those records redraws the list. That includes the local deletion made
 * here after the server confirms it. Delete requests use the user id, token and code read once in
 * the constructor. The add button opens skill selection unless the skill limit is reached, and the
 * Realm is closed when the adapter is detached from its RecyclerView.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AddSkillActivity;
import com.jy.empty.activities.BaseActivity;
import com.jy.empty.activities.SelectionSkillsActivity;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.SkillResp;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;

import io.realm.Realm;
import io.realm.RealmResults;

public class SkillFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Realm realm;
    private RealmResults<SkillResp> skills;
    private int userId;
    private String token;
    private String vCode;

    public SkillFragAdapter(Context context) {
        this.context = context;
        realm = RealmWrapper.realm();
        skills = realm.where(SkillResp.class).findAll();
        // Realm calls this listener after committed changes to the query's results, so the list
        // refreshes without callers notifying the adapter.
        skills.addChangeListener(() -> notifyDataSetChanged());
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are skills (type 0) and the extra last position is the add button
        // (type 1). With 3 skills, position 3 is the button.
        return position == skills.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frag_skill, parent, false);
            holder = new SkillFragViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_btn, parent, false);
            holder = new BtnViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SkillFragViewHolder) {
            SkillResp skill = skills.get(position);
            ((SkillFragViewHolder) holder).tvSkill.setText(skill.getThemeIdStr());
            ((SkillFragViewHolder) holder).tvPrice.setText(skill.getUnitPrice() + "元/小时");
        } else if (holder instanceof BtnViewHolder) {
            ((BtnViewHolder) holder).btn.setOnClickListener(v -> {
                // The count includes the button row, so this blocks adding once there are four
                // skills. With 4 skills getItemCount is 5, and the toast shows instead of opening
                // selection.
                if (getItemCount() > 4) {
                    SpecialToast.init(context, 1, "已达到技能数上限，不能继续添加", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent =  new Intent(context, SelectionSkillsActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add-button row, which is why getItemViewType treats position size
        // as the button.
        return skills == null ? 0 : skills.size() + 1;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closing the Realm here invalidates skills, so the results cannot be read again after
        // detachment.
        realm.close();
    }

    class SkillFragViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_skill)
        TextView tvSkill;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.btn_deletea)
        Button btnDelete;

        public SkillFragViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnDelete.setOnClickListener(v -> {
                System.out.println(getAdapterPosition());
                // getAdapterPosition gives the row's current adapter position. That matches the
                // index in skills because only skill rows use this holder.
                SkillResp resp = skills.get(getAdapterPosition());
                ((BaseActivity)context).request.deleteSkill(token, UUIDUtils.getUUID(vCode), userId, resp.getSkillId(), new CallBack<ResponsePojo>(context) {
                    @Override
                    public void success(ResponsePojo responsePojo) {
                        // Only a status code accepted by ResponseConfig.config leads to the local
                        // delete. Other codes leave the record in Realm.
                        if (ResponseConfig.config(context, responsePojo.getStatusCode())){
                            SpecialToast.init(context, 0, "删除技能成功", Toast.LENGTH_SHORT).show();
                            // Deletes every stored SkillResp with this skillId inside one
                            // transaction. The commit triggers the change listener, which removes
                            // the row.
                            realm.beginTransaction();
                          realm.where(SkillResp.class)
                                    .equalTo("skillId", resp.getSkillId())
                                    .findAll()
                                    .deleteAllFromRealm();
                            realm.commitTransaction();
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                        Log.e("skill adapter", code+"");
                        Log.e("skill adapter", error);
                    }
                });
            });
            itemView.setOnClickListener(v -> {
            });
        }
    }

    class BtnViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.btn_skill_add)
        Button btn;

        public BtnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Opens AddSkillActivity with the skill's id and price passed as extras named skillId and
     * price.
     */
    private void updateSkill(long skillId, double price) {
        Intent intent = new Intent(context, AddSkillActivity.class);
        intent.putExtra("skillId", skillId);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

}
