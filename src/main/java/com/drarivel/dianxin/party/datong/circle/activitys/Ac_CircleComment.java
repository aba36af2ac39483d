/*
 * Shows the paginated comments of one post and lets the user post a comment or a reply to a
 * commenter. initView reads the id, type and quanziid extras, wires swipe-refresh to reload from
 * the first page ("up") and load-more to fetch the next page ("down"), then starts a refresh.
 * Tapping a row stores that commenter's user id in reply, which release() sends with the typed
 * text; a successful post clears the input and refreshes the list. The type extra picks the
 * endpoint in both requests, and a non-empty quanziid is sent as the "id" parameter.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.adapters.CiecleCommentAdapter;
import com.drarivel.dianxin.party.datong.circle.models.CiecleCommentBean;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.OnLoadMoreListener;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_CircleComment extends BaseActivity {
  @BindView(R.id.lv_comment)
  ListView lv_comment;
  @BindView(R.id.srl_refresh)
  SwipeRefreshLayout srl_refresh;
  @BindView(R.id.et_content)
  EditText et_content;
  @BindView(R.id.send)
  View send;
  @BindView(R.id.nulldata)
  View nulldata;
  /**
   * The adapter's list is swapped through setList whenever a page arrives or a request fails.
   */
  private CiecleCommentAdapter ciecleCommentAdapter;
  private SwipeRefreshHelper refreshHelper;
  /**
   * User id of the commenter being replied to, or null when posting a top-level comment.
   */
  private String reply;
  private Intent intent;
  private String id;
  /**
   * Last page response received; its page number is the base for the next "down" request, and null
   * means no page has loaded yet.
   */
  private SuperListModel superListModel;
  /**
   * Null until the first page arrives; replaced on refresh, appended to on load-more.
   */
  private ArrayList<CiecleCommentBean> commentList;
  private String releasetype;
  private String quanziid;
  private HttpRequestUtils requestUtils;

  @Override
  protected int getContentViewId() {
    return R.layout.ac_circle_comment;
  }

  @Override
  protected void initView() {
    requestUtils = new HttpRequestUtils(this);
    intent = getIntent();
    id = intent.getStringExtra("id");
    releasetype = intent.getStringExtra("type");
    quanziid = intent.getStringExtra("quanziid");
    initTitle(getString(R.string.allcomment));
    refreshHelper = new SwipeRefreshHelper(srl_refresh);
    // commentList is still null here; the rows arrive later through setList.
    ciecleCommentAdapter = new CiecleCommentAdapter(mContext, commentList);
    lv_comment.setAdapter(ciecleCommentAdapter);

    refreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
      @Override public void onRefresh() {
        // Clearing both fields first means a failed refresh leaves load-more disabled, since
        // onFailure enables it only when superListModel is non-null.
        commentList = null;
        superListModel = null;
        getInfoList("up");
      }
    });

    refreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void loadMore() {
        getInfoList("down");
      }
    });
    refreshHelper.autoRefresh();
    send.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (getUserInfo() != null) {
          release();
        } else {

          Intent intent = new Intent(mContext, Ac_Login.class);
          intent.putExtra("isOpenMain", false);
          startActivity(intent);
        }

      }
    });

    lv_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes commentList directly, so the reply target matches the tapped row.
        reply = commentList.get(i).getUser().getId();
        et_content.setHint("回复 " + commentList.get(i).getUser().getName() + ":");
        show();
      }
    });
  }

  public void getInfoList(final String loadType) {
    Type type = new TypeToken<SuperListModel<CiecleCommentBean>>() {

    }.getType();
    HashMap<String, String> parmars = new HashMap<>();
    parmars.put("id", id);
    parmars.put("pageSize", 20 + "");
    // Only "down" sends pageNo, one past the last loaded page (e.g. page 2 loaded, so 3 is
    // requested); "up" omits it and relies on the server's default page.
    if (loadType.equals("down")) {
      parmars.put("pageNo", (superListModel.getPageNo() + 1) + "");
    }
    // Put after "id" so that, when present, quanziid replaces the post id in the query.
    if (!TextUtils.isEmpty(quanziid)) {
      parmars.put("id", quanziid);
    }
    String url = "";
    // A type other than the three cases leaves url empty.
    switch (releasetype) {
      case "circle":
        url = "http://203.0.113.1:8088/a/ios/findWriteComment";
        break;
      case "zone":
        url = "http://203.0.113.1:8088/a/ios/findCategoryComment";
        break;
      case "environmental":
        url = "http://203.0.113.1:8088/a/ios/findCategoryComment";
        break;
    }
    requestUtils.doGetList(url, type, parmars, new RequestListCallBack() {

      @Override public void onSuccess(SuperListModel response) {
        refreshHelper.refreshComplete();
        superListModel = response;
        // Load-more appends the new page to the current rows; a refresh replaces them and
        // re-enables load-more.
        if (loadType.equals("down")) {
          commentList.addAll(superListModel.getData());
          refreshHelper.loadMoreComplete(true);
        } else {
          commentList = superListModel.getData();
          refreshHelper.refreshComplete();
          refreshHelper.setLoadMoreEnable(true);
        }
        // Once the server reports the last page, the helper stops offering further loads.
        if (superListModel.isLastPage()) {
          refreshHelper.setNoMoreData();
        }

        // The empty-data view is shown whenever no rows are held, including when the server
        // returns a null list.
        if (commentList == null || commentList.size() == 0) {
          nulldata.setVisibility(View.VISIBLE);
        } else {
          nulldata.setVisibility(View.GONE);
        }
        ciecleCommentAdapter.setList(commentList);
      }

      @Override public void onFailure(String error) {
        refreshHelper.refreshComplete();
        // After a failure the rows already shown are kept, and load-more stays available only if
        // some page loaded before.
        refreshHelper.setLoadMoreEnable(superListModel != null);
        ciecleCommentAdapter.setList(commentList);
        if (commentList == null || commentList.size() == 0) {
          nulldata.setVisibility(View.VISIBLE);
        } else {
          nulldata.setVisibility(View.GONE);
        }
      }
    }, false);
  }

  public void release() {
    Type type = new TypeToken<SuperModel>() {

    }.getType();
    HashMap<String, String> parmars = new HashMap<>();

    parmars.put("write", id);
    parmars.put("content", et_content.getText().toString().trim());

    // The reply key is always sent, as an empty string for a top-level comment.
    if (!TextUtils.isEmpty(reply)) {
      parmars.put("reply", reply);
    } else {
      parmars.put("reply", "");
    }
    if (!TextUtils.isEmpty(quanziid)) {
      parmars.put("id", quanziid);
    }
    String url = "";
    switch (releasetype) {
      case "circle":
        url = NetworkUrlCenter.COMMENTSEND;
        break;
      case "zone":
        url = NetworkUrlCenter.HUANJINGCOMMENT;
        // For these two types the post id is written after quanziid, so it wins as the "id"
        // parameter.
        parmars.put("id", id);
        break;
      case "environmental":
        url = NetworkUrlCenter.HUANJINGCOMMENT;
        parmars.put("id", id);
        break;
    }
    requestUtils.doPost(url, type, parmars, new RequestCallBack() {

      @Override public void onSuccess(SuperModel response) {
        et_content.setText("");
        et_content.setHint(mContext.getString(R.string.circlr_input_hint));
        et_content.clearFocus();
        // Clearing reply makes the next post a top-level comment again; autoRefresh then reloads
        // from the first page so the new comment appears.
        reply = null;
        hidden();
        refreshHelper.autoRefresh();
      }

      // On failure the typed text, hint and reply target are left as they were.
      @Override public void onFailure(String error) {

      }
    }, true);
  }

  public void hidden() {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
  }

  public void show() {
    et_content.requestFocus();
    InputMethodManager inputManager =
        (InputMethodManager) et_content.getContext().getSystemService(INPUT_METHOD_SERVICE);
    // toggleSoftInput brings the keyboard up when it is hidden, after focus moves to the input.
    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
