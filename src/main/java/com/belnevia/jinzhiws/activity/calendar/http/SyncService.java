/*
 * Background task that performs one calendar API request and reports the outcome on the UI thread.
 * The constructor reads the session, product and app header values and the base URL from
 * preferences and app config. doInBackground appends the endpoint and URL-encoded query parameters
 * chosen by the method number, sends a GET with the headers through the shared HttpClientConf
 * client and, on status 200, parses the JSON code and ret. onPostExecute then sends code 0 to the
 * callback's onFinish, 202 to the login screen, and anything else to onError with a network-error
 * toast.
 */
package com.belnevia.jinzhiws.activity.calendar.http;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.service.Adapter;
import com.belnevia.jinzhiws.activity.calendar.service.CalendarService;
import com.belnevia.sdk.model.guice.util.AppUtils;
import com.belnevia.jinzhiws.activity.calendar.util.SharedPreferencesUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 *
 * 服务调用类
 * 0	成功
 * 202	未登录用户
 *
 * Runs one calendar API call as a GET, selected by the method number. The result is always
 * handed on as {code, ret}.
 */
public class SyncService extends AsyncTask<Serializable, Void, String[]> {
	/**
	 * May be null; both callback calls in onPostExecute check it first.
	 */
	protected Adapter.ICallback mCallback;
	protected Context mContext;
	private String mService;
	private String SCC_AT;
	private String SCC_ST;
	private String SCC_DM;
	/**
	 * Method number 1 to 9 choosing the endpoint and the params layout; it is also passed back
	 * through onFinish.
	 */
	private int type;
	
	public SyncService(Context context, Adapter.ICallback callback, int method) {
		this.mContext = context;
		this.mCallback = callback;
		// Header values are read once here, so later changes reach only tasks created afterwards.
		SCC_ST = SharedPreferencesUtils.getSCC_ST(context);
		SCC_DM = SharedPreferencesUtils.getProductCode(context);
		this.type = method;
		//获取servcie
		mService = AppUtils.getMetaString(context, "apiUrl");
		// Takes the first SCC-AT entry of the props config; with none, SCC_AT stays null.
		for(Map.Entry<String, String> p : AppUtils.getConfigMap(context, "props").entrySet()) {
			if("SCC-AT".equals(p.getKey())) {
				SCC_AT = p.getValue();
				break;
			}
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public String[] doInBackground(Serializable... params) {
		String ret = null;
		// Stays -1 unless a 200 response is parsed, and onPostExecute treats it as a failure.
		String code = "-1";
		Log.d("calendar", "context:" + mContext);
		// Shared client, so tasks running at the same time draw on one connection pool.
		HttpClient httpClient = HttpClientConf.getHttpClient();
		try {
			String serviceUrl = "";
			// params are positional: 2 and 4 take a Long timestamp, 3 two Integers (year, month),
			// 5 a Long eventId and Long time, 6 Long, String, String, Long, Integer, and 7 to 9 a
			// Long eventId; a wrong type throws ClassCastException, caught below with code -1.
			switch (type) {
				case 1:
					serviceUrl = new StringBuilder(String.valueOf(mService)).append("/oCalendarService?_m=index").toString();
					break;
				case 2:
					serviceUrl = new StringBuilder(String.valueOf(mService)).append("/oCalendarService?_m=queryEvents").toString();
					Long timestamp = (Long)params[0];
					serviceUrl = new StringBuilder(serviceUrl).append("&timestamp=").append(URLEncoder.encode(String.valueOf(timestamp))).toString();
					break;
				case 3:
					serviceUrl = new StringBuilder(String.valueOf(mService)).append("/oCalendarService?_m=getCalendarByTime").toString();
					int year = (Integer)params[0];
					int month = (Integer)params[1];
					serviceUrl = new StringBuilder(serviceUrl).append("&year=").append(URLEncoder.encode(String.valueOf(year))).toString();
					serviceUrl = new StringBuilder(serviceUrl).append("&month=").append(URLEncoder.encode(String.valueOf(month))).toString();
					break;
				case 4:
					serviceUrl = new StringBuilder(String.valueOf(mService)).append("/oCalendarService?_m=getWeekEvent").toString();
					Long time = (Long)params[0];
					serviceUrl = new StringBuilder(serviceUrl).append("&timestamp=").append(URLEncoder.encode(String.valueOf(time))).toString();
					break;
				case 5:
					serviceUrl = new StringBuilder(String.valueOf(mService)).append("/oCalendarService?_m=getEvent").toString();
					Long eventId = (Long)params[0];
					Long dateTime = (Long)params[1];
					serviceUrl = new StringBuilder(serviceUrl).append("&eventId=").append(URLEncoder.encode(String.valueOf(eventId))).toString();
					serviceUrl = new StringBuilder(serviceUrl).append("&time=").append(URLEncoder.encode(String.valueOf(dateTime))).toString();
					break;
				case 6:
					serviceUrl = new StringBuilder(String.valueOf(mService)).append("/oCalendarService?_m=saveEvent").toString();
					eventId = (Long)params[0];
					String title = (String)params[1];
					String description = (String)params[2];
					dateTime = (Long)params[3];
					int remindMinutes = (Integer)params[4];
					serviceUrl = new StringBuilder(serviceUrl).append("&eventId=").append(URLEncoder.encode(String.valueOf(eventId))).toString();
					// String.valueOf turns a null title or description into the text null before
					// encoding.
					serviceUrl = new StringBuilder(serviceUrl).append("&title=").append(URLEncoder.encode(String.valueOf(title))).toString();
					serviceUrl = new StringBuilder(serviceUrl).append("&description=").append(URLEncoder.encode(String.valueOf(description))).toString();
					serviceUrl = new StringBuilder(serviceUrl).append("&time=").append(URLEncoder.encode(String.valueOf(dateTime))).toString();
					serviceUrl = new StringBuilder(serviceUrl).append("&remindMinutes=").append(URLEncoder.encode(String.valueOf(remindMinutes))).toString();
					break;
				case 7:
					serviceUrl = new StringBuilder(String.valueOf(mService)).append("/oCalendarService?_m=deleteEvent").toString();
					eventId = (Long)params[0];
					serviceUrl = new StringBuilder(serviceUrl).append("&eventId=").append(URLEncoder.encode(String.valueOf(eventId))).toString();
					break;
				case 8:
					serviceUrl = new StringBuilder(String.valueOf(mService)).append("/oCalendarService?_m=addRemind").toString();
					eventId = (Long)params[0];
					serviceUrl = new StringBuilder(serviceUrl).append("&eventId=").append(URLEncoder.encode(String.valueOf(eventId))).toString();
					break;
				case 9:
					serviceUrl = new StringBuilder(String.valueOf(mService)).append("/oCalendarService?_m=unRemind").toString();
					eventId = (Long)params[0];
					serviceUrl = new StringBuilder(serviceUrl).append("&eventId=").append(URLEncoder.encode(String.valueOf(eventId))).toString();
					break;
				default:
					break;
			}
			// 创建HttpGet对象
			HttpGet httpRequest = new HttpGet(serviceUrl);
			Log.v("calendar", "serviceUrl:" + serviceUrl);
			// SCC-ST and SCC-AT are always added; SCC-DM only when it is non-empty.
			httpRequest.addHeader("SCC-ST", SCC_ST);
			httpRequest.addHeader("SCC-AT", SCC_AT);
			if(!TextUtils.isEmpty(SCC_DM)) {
				httpRequest.addHeader("SCC-DM", SCC_DM);
			}

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			int status = httpResponse.getStatusLine().getStatusCode();
			Log.v("calendar", "status = " + status);
			// Only a 200 body is parsed; any other status keeps code -1.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(httpResponse.getEntity());
				Log.v("calendar", "result:" + result);
				JsonElement jsone = new JsonParser().parse(result);
				// 0 ： 请求成功  -1：请求失败
				JsonObject jsonObject = jsone.getAsJsonObject();
				// E.g. {"code":0,"ret":"ok","msg":""} gives code "0" and ret "\"ok\"", since
				// toString on a JsonElement returns its JSON text, quotes included.
				code = String.valueOf(jsonObject.get("code").getAsInt());
				ret = jsonObject.get("ret").toString();
				// If msg is absent, the exception is caught after code and ret are already set, so
				// the parsed values are still returned.
				jsonObject.get("msg").getAsString();
			} else if (httpResponse.getEntity() != null) {
				// An unread body would keep its pooled connection.
				httpResponse.getEntity().consumeContent();
			}
		} catch (ClientProtocolException e) {
			 // Every failure is logged; code keeps whatever it held, -1 unless the JSON code was
			 // read before the failure.
			 e.printStackTrace();
		} catch (IOException e) {
			 e.printStackTrace();
			 code = "-1";
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return new String[]{code, ret};
	}

	@Override
	public void onPostExecute(String[] ret) {
		super.onPostExecute(ret);
		Log.v("calendar", "ret = " + ret[0] + ", " + ret[1]);
		// 返回成功
		if (ret[0].equals("0")) {
			if (mCallback != null) {
				mCallback.onFinish(type, ret[0], ret[1]);
			}
		}else if (ret[0].equals("202")) {
			// 未登录用户，跳转至登录页面
			CalendarService.getInstance().toLoginActivity(mContext);
		} else {
			if(mCallback != null) {
				mCallback.onError();
			}
			Toast.makeText(mContext, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
	}
}
