/*
 * Shows PoiItem titles in a RecyclerView with a single selection. selectPos marks one row, whose
 * radio is checked and whose text is darker. A click on a row or on its radio moves selectPos,
 * rebinds every row and passes the clicked PoiItem to the listener given through setListener.
 * getSelectedString reads the title at selectPos.
 */
package com.jy.empty.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.jy.empty.R;

import java.util.List;

/**
 * 地址位置列表
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationHolder> {

    private List<PoiItem> datas;
    private Context context;
    /**
     * Index of the selected row. It starts at 0, so the first item counts as selected before any
     * click. It is not changed when datas changes, so it must stay below datas.size() for
     * getSelectedString.
     */
    private int selectPos;

    public LocationAdapter(Context context, List<PoiItem> locations){
        this.datas = locations;
        this.context = context;
    }


    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_location,parent,false);
        LocationHolder holder = new LocationHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        holder.tv.setText(datas.get(position).getTitle());
        // Radio state and text color are both set on every bind because holders are reused across
        // positions.
        holder.radio.setChecked(position==selectPos);
        if(position == selectPos){
            holder.tv.setTextColor(Color.parseColor("#222222"));
        }else{
            holder.tv.setTextColor(Color.parseColor("#666666"));
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class LocationHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_location)
        TextView tv;

        @Bind(R.id.radio_location)
        RadioButton radio;

        public LocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            View.OnClickListener clickListener = v -> {
                int pos = getAdapterPosition();
                // A holder that is being removed or not yet laid out reports NO_POSITION; the
                // click is dropped instead of indexing datas with it.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                selectPos = pos;
                // Rebinds every row so the previously selected row clears its radio and color as
                // well as the new row gaining them.
                notifyItemRangeChanged(0,datas.size());
                Log.e("pos",selectPos+"");
                if(listener!=null){
                    listener.locationItemClicked(datas.get(selectPos));
                }
            };
            itemView.setOnClickListener(clickListener);
            radio.setOnClickListener(clickListener);

        }
    }

    public String getSelectedString(){
        // An empty list gives "" instead of indexing position 0.
        return getItemCount()==0?"": datas.get(selectPos).getTitle();
    }

    public interface LocationItemClickListener{
        void locationItemClicked(PoiItem entity);
    }

    private LocationItemClickListener listener;

    public void setListener(LocationItemClickListener listener) {
        this.listener = listener;
    }

}
