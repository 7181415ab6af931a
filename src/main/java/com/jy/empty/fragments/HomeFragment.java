/*
 * Shows a stack of user cards in a sliding panel and pages them in through the host activity's
 * home request. onCreate and onResume choose the location string. onCreateView binds the views,
 * installs the card listener and requests page 1. Reaching the last card calls load() for the next
 * page, and refresh() restarts paging with new filters. The page counter and the stored filters
 * are shared by refresh(), load() and the request callbacks, and the host must be a BaseActivity
 * that implements OnFragmentInteractionListener.
 */
package com.jy.empty.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.activities.BaseActivity;
import com.jy.empty.activities.InfoActivity;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.Home;
import com.jy.empty.model.HomeUser;
import com.jy.empty.model.realm.LocationModel;
import com.jy.empty.net.CallBack;
import com.jy.empty.weidget.CardSlidePanel;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  @Bind(R.id.image_slide_panel)
  CardSlidePanel slidePanel;
  @Bind(R.id.stub) ViewStub stub;
  private String mParam1;
  private String mParam2;
  private OnFragmentInteractionListener mListener;
  /**
   * Mirrors the cards appended to the panel, so an index from the panel's listener can be compared
   * with its size.
   */
  private List<HomeUser> dataList = new ArrayList<>();
  private CardSlidePanel.CardSwitchListener cardSwitchListener;
  private View replaceView;
  /**
   * Last page requested: it starts at 1, load() raises it, and a failed request lowers it again.
   */
  private int page = 1;
  private String loc;
  /**
   * Filters reused by load(). They start equal to the literals init() sends, and refresh()
   * replaces them.
   */
  private String gender = "1,2";
  private String age = "0,200";
  private String likes = "0,9999";
  private String keyword = "$";

  public HomeFragment() {}

  public static HomeFragment newInstance(String param1, String param2) {
    HomeFragment fragment = new HomeFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
    // Use the stored location when logged in, otherwise a fixed default
    if (AppEmpty.instance.isLogin()) {
      RealmWrapper.operate(realm -> {
        LocationModel first = realm.where(LocationModel.class).findFirst();
        // A zero latitude or longitude counts as no stored location and falls back to the default.
        // The string is longitude first, then latitude.
        if (first != null && first.getLatitude() != 0 && first.getLongitude() != 0) {
          loc = first.getLongitude() + "," + first.getLatitude();
        } else {
          loc = "121.2352323,56.5665";
        }
      });
    } else {
      loc = "121.2352323,56.5665";
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_home, container, false);
    ButterKnife.bind(this, root);
    initView();
    init();
    return root;
  }

  private void initView() {
    cardSwitchListener = new CardSlidePanel.CardSwitchListener() {
      @Override public void onShow(int index) {
        hideReplace();
        Log.e("home", index + "");
        // With 10 cards loaded, showing index 9 fetches the next page before the stack runs out.
        if (index == dataList.size() - 1) {
          Log.e("home", index + "");
          load();
        }
      }

      @Override public void onCardVanish(int index, int type) {
      }

      @Override public void onItemClick(View cardView, int index) {
        // Opens the profile only for a logged-in user with at least one card loaded, passing the
        // user id of the card on top.
        if (((BaseActivity) getActivity()).checkLoginState() && dataList.size() != 0) {
          startActivity(new Intent(getActivity(), InfoActivity.class).putExtra("id",
              slidePanel.getShowingItem().getUserId()));
        }
      }

      @Override public void onEmpty() {
        Log.e("slid "," on empty");
        // When the panel runs out, it is refilled with every user loaded so far.
        slidePanel.appendData(dataList);
      }
    };
    slidePanel.setCardSwitchListener(cardSwitchListener);
    slidePanel.fillData(dataList);
  }

  @Override public void onResume() {
    super.onResume();
    if (AppEmpty.instance.isLogin()) {
      // Read again on each resume, so a location or login saved while paused is used by later
      // requests.
      RealmWrapper.operate(realm -> {
        LocationModel first = realm.where(LocationModel.class).findFirst();
        if (first != null && first.getLatitude() != 0 && first.getLongitude() != 0) {
          loc = first.getLongitude() + "," + first.getLatitude();
        } else {
          loc = "121.2352323,56.5665";
        }
      });
    } else {
      loc = "121.2352323,56.5665";
    }
  }

  public void init() {
    // Uses the current loc but fixed default filters rather than the stored fields.
    getUsers(loc, "1,2", "0,200", "0,9999", "$", 1);
  }

  public void refresh(String loc, String gender, String age, String likes, String keyword) {
    page = 1;
    dataList.clear();
    // Filling the panel with the cleared list removes the old cards before the new first page
    // arrives.
    slidePanel.fillData(dataList);
    getUsers(loc, gender, age, likes, keyword, page);
    // Stored so that later load() calls page through the same filters.
    this.loc = loc;
    this.gender = gender;
    this.age = age;
    this.likes = likes;
    this.keyword = keyword;
  }

  public void load() {
    // Pre-increments, so page 1 becomes 2 before the request is sent.
    getUsers(loc, gender, age, likes, keyword, ++page);
  }

  private void showReplace() {
    if (replaceView == null) {
      // A ViewStub inflates only once, so later calls just make the inflated view visible again.
      replaceView = stub.inflate();
    } else {
      replaceView.setVisibility(View.VISIBLE);
    }
  }

  private void hideReplace() {
    if (replaceView != null) {
      replaceView.setVisibility(View.GONE);
    }
  }

  private void getUsers(String loc, String gender, String age, String likes, String keyword, int page) {
    System.out.println("page = " + page);
    ((BaseActivity) getActivity()).request.home(loc, gender, age, likes, keyword, this.page, new CallBack<Home>(getActivity()) {
      @Override public void success(Home home) {
        System.out.println(home.toString() + " success");
        // Appending to both the panel and dataList keeps their indexes aligned for onShow.
        slidePanel.appendData(home.getContents());
        dataList.addAll(home.getContents());
      }

      @Override public void error(int code, String error) {
        System.out.println("code = " + code + " error = " + error);
        // The failed page is requested again by the next load().
        HomeFragment.this.page = page - 1;
      }
    });
  }

  public void onButtonPressed(Uri uri) {
    if (mListener != null) {
      mListener.onFragmentInteraction(this);
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Attaching to a context that does not implement the listener throws at once.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

}
