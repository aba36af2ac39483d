/*
 * Wraps OkHttpUtils to send GET, form POST and JSON POST requests whose replies reach the caller's
 * callback as SuperModel, SuperJuheModel or SuperListModel. Every public request method follows
 * the same path: make sure a parameter map exists, stamp it with fixed areaId and tbareaid values,
 * log it through showParmars, build and execute the request, then turn the result into onSuccess
 * or onFailure. The static type of the caller's callback picks the overload, and so which JSON
 * callback class and model type are used. The stored Context goes to each of those callback
 * classes together with the parse type and the progress-bar flag.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.drarivel.dianxin.party.datong.commom.model.SuperJuheModel;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class HttpRequestUtils {

	/**
	 * Kept only to hand to the JSON callback classes that each request creates.
	 */
	private Context mContext;

	public HttpRequestUtils(Context context) {
		this.mContext = context;
	}

	/**
	 * post请求
	 * 
	 * @param url
	 *            地址
	 * @param type
	 *            解析类型
	 * @param parmars
	 *            参数
	 * @param requestCallBack
	 *            请求回调函数
	 * @param isNeedProgressBar
	 *            是否需要进度条
	 */
	public void doPost(String url, final Type type, Map<String, String> parmars, final RequestCallBack requestCallBack,
					   boolean isNeedProgressBar) {
		// A null map is replaced by a new one; otherwise the caller's own map is modified in
		// place, and any areaId or tbareaid it already held is overwritten with the fixed value,
		// so both keys are present in every request sent from this class.
		if (parmars == null) {
			parmars = new HashMap<>();
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		} else {
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		}
		// Logging runs after the fixed keys are added, so the log shows exactly the parameters
		// that are sent.
		showParmars(parmars);
		// The map is posted as request parameters; type and isNeedProgressBar are only forwarded
		// to JsonCallBack.
		OkHttpUtils.post().url(url).params(parmars).build()
				.execute(new JsonCallBack(mContext, type, isNeedProgressBar) {
					@Override
					public void onResponse(SuperModel response, int id) {
						// A null model is reported as a failure with a fixed message, so onSuccess
						// never receives null.
						if (response != null) {
							requestCallBack.onSuccess(response);
						} else {
							requestCallBack.onFailure("暂无可用数据!!!");
						}
						// The base class's own onResponse runs only after the caller's callback
						// has returned.
						super.onResponse(response, id);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						// The exception message is passed through unchanged, so the failure text
						// is null when the exception carries no message.
						requestCallBack.onFailure(e.getMessage());
						super.onError(call, e, id);
					}
                });
	}
    /**
     * Same flow as the doPost above, but chosen when the callback is a RequestJuheCallBack, so the
     * reply comes through JsonJuheCallBack as a SuperJuheModel.
     */
    public void doPost(String url, final Type type, Map<String, String> parmars, final RequestJuheCallBack requestJuheCallBack,
                        boolean isNeedProgressBar) {
        if (parmars == null) {
			parmars = new HashMap<>();
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		} else {
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		}
        showParmars(parmars);
        OkHttpUtils.post().url(url).params(parmars).build()
                .execute(new JsonJuheCallBack(mContext, type, isNeedProgressBar) {
                    @Override
                    public void onResponse(SuperJuheModel response, int id) {
                        if (response != null) {
                            requestJuheCallBack.onSuccess(response);
                        } else {
                            requestJuheCallBack.onFailure("暂无可用数据!!!");
                        }
                        super.onResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        requestJuheCallBack.onFailure(e.getMessage());
                        super.onError(call, e, id);
                    }
                });
    }
	/**
	 * post请求，参数以json格式提交
	 */
	public void doPostJson(String url, final Type type, Map<String, String> parmars, final RequestCallBack requestCallBack,
					   boolean isNeedProgressBar) {
		if (parmars == null) {
			parmars = new HashMap<>();
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		} else {
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		}
		showParmars(parmars);
		// Instead of separate parameters, the whole map is serialized by Gson into one JSON object
		// and sent as the body; with a null map the body holds just areaId and tbareaid, each
		// mapped to "1111145".
		OkHttpUtils.postString().url(url)
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.content(new Gson().toJson(parmars)).build()
				.execute(new JsonCallBack(mContext, type, isNeedProgressBar) {
					@Override
					public void onResponse(SuperModel response, int id) {
						if (response != null) {
							requestCallBack.onSuccess(response);
						} else {
							requestCallBack.onFailure("暂无可用数据!!!");
						}
						super.onResponse(response, id);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						requestCallBack.onFailure(e.getMessage());
						super.onError(call, e, id);
					}
				});
	}

	/**
	 * get请求
	 * 
	 * @param url
	 *            地址
	 * @param type
	 *            解析类型
	 * @param parmars
	 *            参数
	 * @param requestCallBack
	 *            请求回调函数
	 * @param isNeedProgressBar
	 *            是否需要进度条
	 */
	public void doGet(String url, final Type type, Map<String, String> parmars,
			final RequestCallBack requestCallBack, boolean isNeedProgressBar) {
		if (parmars == null) {
			parmars = new HashMap<>();
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		} else {
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		}

		showParmars(parmars);
		// The map, including the two fixed keys, is sent as query parameters rather than a body.
		OkHttpUtils.get().url(url).params(parmars).build()
				.execute(new JsonCallBack(mContext, type, isNeedProgressBar) {
					@Override
					public void onResponse(SuperModel response, int id) {
						if (response != null) {
							requestCallBack.onSuccess(response);
						} else {
							requestCallBack.onFailure("暂无可用数据!!!");
						}
						super.onResponse(response, id);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						requestCallBack.onFailure(e.getMessage());
						super.onError(call, e, id);
					}
				});
	}
    /**
     * GET counterpart for RequestJuheCallBack callers, delivering a SuperJuheModel.
     */
    public void doGet(String url, final Type type, Map<String, String> parmars,
                       final RequestJuheCallBack requestCallBack, boolean isNeedProgressBar) {
        if (parmars == null) {
			parmars = new HashMap<>();
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		} else {
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		}
        showParmars(parmars);
        OkHttpUtils.get().url(url).params(parmars).build()
                .execute(new JsonJuheCallBack(mContext, type, isNeedProgressBar) {
                    @Override
                    public void onResponse(SuperJuheModel response, int id) {
                        if (response != null) {
                            requestCallBack.onSuccess(response);
                        } else {
                            requestCallBack.onFailure("暂无可用数据!!!");
                        }
                        super.onResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        requestCallBack.onFailure(e.getMessage());
                        super.onError(call, e, id);
                    }
                });
    }

	/************************************
	 * List接口
	 *************************************************/
	public void doPostList(String url, final Type type,
			Map<String, String> parmars,
			final RequestListCallBack requestListCallBack,
			boolean isNeedProgressBar) {
		if (parmars == null) {
			parmars = new HashMap<>();
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		} else {
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		}

		showParmars(parmars);
		// List requests use JsonListCallBack, so a successful reply reaches RequestListCallBack as
		// a SuperListModel.
		OkHttpUtils.post().url(url).params(parmars).build()
				.execute(new JsonListCallBack(mContext, type, isNeedProgressBar) {
					@Override
					public void onResponse(SuperListModel response, int id) {
						if (response != null) {
							requestListCallBack.onSuccess(response);
						} else {
							requestListCallBack.onFailure("暂无可用数据!!!");
						}
						super.onResponse(response, id);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						requestListCallBack.onFailure(e.getMessage());
						super.onError(call, e, id);
					}
				});
	}

	/**
	 * GET version of doPostList; the same rule of turning a null model into a failure applies to
	 * the list model.
	 */
	public void doGetList(String url, final Type type,
			Map<String, String> parmars, final RequestListCallBack requestCallBack,
			boolean isNeedProgressBar) {
		if (parmars == null) {
			parmars = new HashMap<>();
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		} else {
			parmars.put("areaId", "1111145");
			parmars.put("tbareaid", "1111145");
		}
		showParmars(parmars);
		OkHttpUtils.get().url(url).params(parmars).build()
				.execute(new JsonListCallBack(mContext, type, isNeedProgressBar) {
					@Override
					public void onResponse(SuperListModel response, int id) {
						if (response != null) {
							requestCallBack.onSuccess(response);
						} else {
							requestCallBack.onFailure("暂无可用数据!!!");
						}
						super.onResponse(response, id);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						requestCallBack.onFailure(e.getMessage());
						// List failures are reported the same way: the caller gets the message
						// first, then the base class's onError runs.
						super.onError(call, e, id);
					}
				});
	}

	/***
	 * 打印http相关的参数
	 * 
	 * @param map
	 */
	public void showParmars(Map<String, String> map) {
		// A null map logs nothing; otherwise each entry is printed at error level under the
		// HttpUtilsLog tag as key : value, in the map's iteration order, which for a HashMap is
		// unspecified.
		if (map != null) {
			Iterator<Map.Entry<String, String>> iterator = map.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> me = iterator.next();
				String key = me.getKey();
				String value = me.getValue();
				Log.e("HttpUtilsLog", key + " : " + value);
			}
		}
	}
}
