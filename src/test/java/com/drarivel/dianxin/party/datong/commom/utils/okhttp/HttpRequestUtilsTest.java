/*
 * Calls HttpRequestUtils directly against the test server. call sends a GET or POST with a result
 * type, stores either the parsed model or the error string in one reference, and waits until that
 * reference is set. Logging in by POST lets a later info GET in the same test return that user.
 * The tests check a user lookup, a refused login, and the paged list call.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.drarivel.dianxin.party.datong.BuildConfig;
import com.drarivel.dianxin.party.datong.ServerTestBase;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.home.models.AgriculturalModel;
import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class HttpRequestUtilsTest extends ServerTestBase {

    private final HttpRequestUtils http = new HttpRequestUtils(RuntimeEnvironment.getApplication());

    /**
     * result holds either a SuperModel from onSuccess or the error String from onFailure, so
     * callers tell the outcome apart by its type.
     */
    private AtomicReference<Object> call(boolean post, String path, HashMap<String, String> params, java.lang.reflect.Type type) {
        AtomicReference<Object> result = new AtomicReference<>();
        RequestCallBack callBack = new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                result.set(response);
            }

            @Override
            public void onFailure(String error) {
                result.set(error);
            }
        };
        if (post) {
            http.doPost(BuildConfig.API_SERVER_URL + path, type, params, callBack, false);
        } else {
            http.doGet(BuildConfig.API_SERVER_URL + path, type, params, callBack, false);
        }
        // Waits for either callback, since both of them set a non-null value.
        await(() -> result.get() != null);
        return result;
    }

    private Object postLogin(String username, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        return call(true, "ios/login", params, new TypeToken<SuperModel>() {}.getType()).get();
    }

    @Test
    public void loginThenInfoReturnsTheUser() {
        postLogin("zhangsan", "123456");
        // The user bean is nested: the name comes from getData() called twice, while the office
        // sits on the first getData() level.
        SuperModel<UserInfoBean> info = (SuperModel<UserInfoBean>) call(false, "ios/info", null,
                new TypeToken<SuperModel<UserInfoBean>>() {}.getType()).get();
        assertEquals("张三", info.getData().getData().getName());
        assertEquals("平城区第一党支部", info.getData().getOffice());
    }

    @Test
    public void refusedAnswerEndsInOnFailure() {
        // A wrong password makes the login fail with this message, and the info call after it
        // fails with the same message.
        assertEquals("暂无可用数据!!!", postLogin("zhangsan", "wrong"));
        Object info = call(false, "ios/info", null, new TypeToken<SuperModel<UserInfoBean>>() {}.getType()).get();
        assertEquals("暂无可用数据!!!", info);
    }

    @Test
    public void listCallReturnsItsItemsAndPaging() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "6");
        // Asking for page 0 with count 1 returns one item, and the response reports page number 1
        // and that it is not the last page.
        params.put("page", "0");
        params.put("count", "1");
        AtomicReference<SuperListModel<AgriculturalModel>> result = new AtomicReference<>();
        http.doGetList(BuildConfig.API_SERVER_URL + "ios/agricTechServerList",
                new TypeToken<SuperListModel<AgriculturalModel>>() {}.getType(), params, new RequestListCallBack<AgriculturalModel>() {
                    @Override
                    public void onSuccess(SuperListModel<AgriculturalModel> response) {
                        result.set(response);
                    }

                    @Override
                    public void onFailure(String error) {
                        // Any failure throws from the callback so the error text shows up in the
                        // test failure.
                        throw new AssertionError(error);
                    }
                }, false);
        await(() -> result.get() != null);
        assertEquals(1, result.get().getData().size());
        assertEquals("春小麦田间管理要点", result.get().getData().get(0).getTitle());
        assertEquals(1, result.get().getPageNo());
        assertFalse(result.get().isLastPage());
    }
}
