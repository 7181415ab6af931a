/*
 * Shows the signed-in user's skills in a pull-to-refresh list and lets the user add, delete, edit
 * or promote a skill to main. On each resume the fragment reads the user id, token and vCode from
 * AppEmpty and calls getAllSkills. That method asks the host MainActivity's factory for the
 * skills, replaces the cached SkillResp rows through RealmWrapper and installs a fresh
 * SkillFragAdapter. The adapter shows one row per skill plus a trailing add-button row. Its delete
 * and set-main actions call the server and reload through getAllSkills once ResponseConfig accepts
 * the status. The host must be a MainActivity that also implements OnFragmentInteractionListener.
 */
package com.jy.empty.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.AddSkillActivity;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.SelectionSkillsActivity;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.realm.ResponseAvailableTheme;
import com.jy.empty.model.realm.ResponseSkills;
import com.jy.empty.model.realm.SkillResp;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link SkillFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SkillFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    @Bind(R.id.rv_skill)
    RecyclerView rv;

    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Replaced by a new instance on every successful reload instead of being updated in place.
     */
    SkillFragAdapter adapter;

    /**
     * Session values copied from AppEmpty in onResume. Every request below sends them, so they are
     * set before the first fetch.
     */
    private int userId;
    private String token;
    private String vCode;

    public SkillFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SkillFragment.
     */
    public static SkillFragment newInstance(String param1, String param2) {
        // Arguments go through setArguments so they survive the system recreating the fragment
        // through the empty constructor.
        SkillFragment fragment = new SkillFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skill, container, false);
        // Binding must come before initViews, which dereferences refresh.
        ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    private void initViews() {
        // A pull-to-refresh gesture runs the same fetch as onResume.
        refresh.setOnRefreshListener(() -> {
            getAllSkills();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a changed session takes effect when the user comes back
        // to this screen.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        System.out.println("frag skill on resume");
        getAllSkills();
    }

    /**
     * Fetches the skill list and rebuilds the list view. It is called from onResume, from the
     * refresh gesture and after a successful delete or set-main.
     */
    final void getAllSkills() {

        // The spinner is cleared as soon as the request is sent, not when it finishes. The null
        // check covers a call made while the views are unbound.
        if (refresh != null)
            refresh.setRefreshing(false);

        ((MainActivity) getActivity()).factory.getSkills(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponseSkills>(getActivity()) {
            @Override
            public void success(final ResponseSkills responseSkills) {

                // ResponseConfig decides from the status code whether the body is usable;
                // otherwise nothing is cached or shown.
                if (ResponseConfig.config(getActivity(), responseSkills.getStatusCode())) {
                    System.out.println(responseSkills.toString());
                    RealmWrapper.operate(realm -> {
                        // Deleting all cached skills before copying the new list drops skills the
                        // server no longer returns, which copyToRealmOrUpdate alone would keep.
                        realm.where(SkillResp.class).findAll().deleteAllFromRealm();
                        realm.copyToRealmOrUpdate(responseSkills.getSkills());

                        // The adapter receives getActivity() as its context, and its click
                        // handlers later cast that context to MainActivity.
                        adapter = new SkillFragAdapter(getActivity(), responseSkills.getSkills());
                        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv.setAdapter(adapter);
                    });

                }
            }


            @Override
            public void error(int code, String error) {
                // Failures are only logged, and the list keeps whatever adapter it already had.
                Log.e("skill", code + " ");
                Log.e("skill", error);
            }
        });
    }

    /**
     * Caches the available themes through RealmWrapper once ResponseConfig accepts the status.
     * Unlike getAllSkills, it does not clear earlier rows first.
     */
    private void getThemes() {
        ((MainActivity) getActivity()).factory.getAvailableThemes(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponseAvailableTheme>(getActivity()) {
            @Override
            public void success(ResponseAvailableTheme responseAvailableTheme) {
                if (ResponseConfig.config(getActivity(), responseAvailableTheme.getStatusCode()))
                    RealmWrapper.operate(realm -> {
                        realm.copyToRealmOrUpdate(responseAvailableTheme.getThemes());
                    });
            }

            @Override
            public void error(int code, String error) {
                Log.e("skill", code + " ");
                Log.e("skill", error);
            }
        });
    }

    /**
     * The uri argument is not forwarded; the listener receives this fragment instead.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that is not an OnFragmentInteractionListener fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Lists the skills followed by one add-button row. As an inner class, it reads the fragment's
     * token, vCode and userId directly and calls its getAllSkills.
     */
    public class SkillFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<SkillResp> skills;

        public SkillFragAdapter(Context context, List<SkillResp> skills) {
            this.context = context;
            this.skills = skills;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the position one past the last skill is the add row (type 1). With 3 skills,
            // positions 0 to 2 are type 0 and position 3 is type 1.
            return position == skills.size() ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frag_skill, parent, false);
                viewHolder = new SkillFragViewHolder(view);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_btn, parent, false);
                viewHolder = new BtnViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SkillFragViewHolder) {
                SkillResp skill = skills.get(position);
                ((SkillFragViewHolder) holder).tvSkill.setText(skill.getThemeIdStr());
                ((SkillFragViewHolder) holder).tvPrice.setText(skill.getUnitPrice() + "元" + skill.getUnit());
                // Main flag 1 gets the main-skill image and 0 the secondary one. Any other value
                // leaves whatever image a recycled holder showed before.
                if (skill.getMain() == 1) {
                    ((SkillFragViewHolder) holder).btn_main_img.setBackgroundResource(R.mipmap.skill_main);
                }else if (skill.getMain() == 0){
                    ((SkillFragViewHolder) holder).btn_main_img.setBackgroundResource(R.mipmap.skill_vice);
                }
            } else if (holder instanceof BtnViewHolder) {
                ((BtnViewHolder) holder).btn.setOnClickListener(v -> {
                    // getItemCount includes the add row, so a count above 4 means at least 4
                    // skills. With 4 skills the count is 5, and the limit toast appears instead of
                    // SelectionSkillsActivity opening.
                    if (getItemCount() > 4) {
                        SpecialToast.init(context, 1, "已达到技能数上限，不能继续添加", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, SelectionSkillsActivity.class);
                        context.startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Adds one row for the add button. A null list gives 0 rows, so not even the add
            // button appears.
            return skills == null ? 0 : skills.size() + 1;
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        /**
         * Opens AddSkillActivity with the skill's id and price as the extras skillId and price.
         */
        private void updateSkill(long skillId, double price) {
            Intent intent = new Intent(context, AddSkillActivity.class);
            intent.putExtra("skillId", skillId);
            intent.putExtra("price", price);
            context.startActivity(intent);
        }

        /**
         * Sets its click handlers once in the constructor and looks up the skill by adapter
         * position at click time. A recycled holder therefore acts on the row it currently shows.
         */
        class SkillFragViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_skill)
            TextView tvSkill;

            @Bind(R.id.tv_price)
            TextView tvPrice;

            @Bind(R.id.btn_deletea)
            Button btnDelete;

            @Bind(R.id.btn_main)
            Button btn_main;

            @Bind(R.id.btn_main_img)
            ImageView btn_main_img;

            public SkillFragViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);

                btnDelete.setOnClickListener(v -> {
                    // NO_POSITION (-1) is returned while the row is being removed or the adapter
                    // is changing, and skills.get(-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    System.out.println(getAdapterPosition());
                    // The skill is read once, before the asynchronous request, to get the id sent
                    // for deletion.
                    SkillResp resp = skills.get(getAdapterPosition());

                    ((MainActivity) context).factory.deleteSkill(token, UUIDUtils.getUUID(vCode), userId, resp.getSkillId(), new CallBack<ResponsePojo>(context) {
                        @Override
                        public void success(ResponsePojo responsePojo) {
                            if (ResponseConfig.config(context, responsePojo.getStatusCode())) {
                                SpecialToast.init(context, 0, "删除技能成功", Toast.LENGTH_SHORT).show();
                                // Reloads so the deleted row disappears and the cache matches the
                                // server.
                                getAllSkills();
                            }

                        }

                        @Override
                        public void error(int code, String error) {
                            Log.e("skill adapter", code + "");
                            Log.e("skill adapter", error);
                        }

                    });
                });

                // Only a secondary skill (main 0) is sent to the server; a skill that is already
                // main just gets a toast.
                btn_main.setOnClickListener(v -> {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        if(skills.get(getAdapterPosition()).getMain() == 0) {
                            ((MainActivity) context).factory.skillmain(token, UUIDUtils.getUUID(vCode), userId, skills.get(getAdapterPosition()).getSkillId(), new CallBack<ResponsePojo>(getActivity()) {
                                        @Override
                                        public void success(ResponsePojo responsePojo) {
                                            // Success is judged through ResponseConfig, which also
                                            // handles non-success status codes.
                                            if (ResponseConfig.config(context, responsePojo.getStatusCode())) {
                                                SpecialToast.init(context, 0, "已设置为主技能", Toast.LENGTH_SHORT).show();
                                                // Reloads so the main and secondary images show the
                                                // server's new choice.
                                                getAllSkills();
                                            }
                                        }

                                        @Override
                                        public void error(int code, String error) {
                                            Log.e("skill adapter", code + "");
                                            Log.e("skill adapter", error);
                                            // Unlike the delete handler, a failed request here
                                            // also shows an error toast.
                                            SpecialToast.init(context, 2, "设置失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            );
                        }else if(skills.get(getAdapterPosition()).getMain() == 1){
                            SpecialToast.init(context, 0, "已经是主技能", Toast.LENGTH_SHORT).show();
                        }
                });

                // Tapping the row body, outside its buttons, opens the edit screen for that skill
                // through updateSkill.
                itemView.setOnClickListener(v -> {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    updateSkill(skills.get(getAdapterPosition()).getSkillId(), skills.get(getAdapterPosition()).getUnitPrice());
                });
            }
        }

        /**
         * Holder for the trailing add row. Its click listener is set in onBindViewHolder, not
         * here.
         */
        class BtnViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.btn_skill_add)
            Button btn;

            public BtnViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
