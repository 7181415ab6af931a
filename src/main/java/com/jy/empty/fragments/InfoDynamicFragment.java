/*
 * Builds a vertical list of the shown user's album posts. It asks the host Info2Activity's request
 * factory for the albums of host.id, and when the status is 0 it uses MeAlbumAdapter only to make
 * row views. Those rows are added straight into a LinearLayout, and each one opens
 * PhotoAlbumActivity for its post. The layout is returned empty and fills in once the reply
 * arrives.
 */
package com.jy.empty.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jy.empty.AppEmpty;
import com.jy.empty.activities.Info2Activity;
import com.jy.empty.activities.PhotoAlbumActivity;
import com.jy.empty.adapters.MeAlbumAdapter;
import com.jy.empty.model.AlbumContentData;
import com.jy.empty.model.AlbumContentPojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.utils.UUIDUtils;

/**
 * 给别人看的：动态 (Info2Activity's second tab): the shown user's posts; a post opens its detail.
 */
public class InfoDynamicFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // The cast requires the host to be Info2Activity, whose requestFactory and id drive the
        // request.
        Info2Activity host = (Info2Activity) getActivity();
        host.requestFactory.getalbum(AppEmpty.instance.getToken(), UUIDUtils.getUUID(AppEmpty.instance.getVcode()), host.id, 1, new CallBack<AlbumContentPojo>(host) {
            @Override
            public void success(AlbumContentPojo albumContentPojo) {
                if (albumContentPojo.getStatusCode() == 0) {
                    MeAlbumAdapter adapter = new MeAlbumAdapter(host, albumContentPojo.getList());
                    // No ListView here: every post gets its own view, made once, with nothing
                    // recycled.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        AlbumContentData album = albumContentPojo.getList().get(i);
                        View row = adapter.getView(i, null, layout);
                        // Needs at least one image in the post, whose album id identifies the
                        // post. Both ids go out as strings.
                        row.setOnClickListener(v -> startActivity(new Intent(host, PhotoAlbumActivity.class)
                                .putExtra("albumid", album.getImageList().get(0).getAlbumId() + "")
                                .putExtra("userid", host.id + "")));
                        layout.addView(row);
                    }
                }
            }

            // A failed request leaves the layout empty.
            @Override
            public void error(int code, String error) {
            }
        });
        return layout;
    }
}
