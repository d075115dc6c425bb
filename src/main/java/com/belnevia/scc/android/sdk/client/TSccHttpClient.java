/*
 * Carries Thrift calls over HTTP. Writes collect in a byte buffer, and flush sends the whole
 * buffer as one POST through SccHttpClient. A successful response body becomes the stream that
 * read serves. Failures are turned into SccException with code -3, -2 or 1 depending on the error.
 */
package com.belnevia.scc.android.sdk.client;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belnevia.scc.android.sdk.ex.SccException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * thrift http transport implement
 *
 */
class TSccHttpClient extends TTransport {

	private static final String TAG = TSccHttpClient.class.getSimpleName();

	/**
	 * Collects every byte written; flush posts its full contents.
	 */
	private final ByteArrayOutputStream buff = new ByteArrayOutputStream(256);
	/**
	 * Body of the last successful response; null before any response and after close.
	 */
	private InputStream is = null;

	private final SccHttpClient client;
	private final String url;

	TSccHttpClient(String url, SccHttpClient client) {
		this.url = url;
		this.client = client;
	}

	@Override
	public boolean isOpen() {
		// No connection is held between calls, so the transport always reports open and open does
		// nothing.
		return true;
	}

	@Override
	public void open() throws TTransportException {

	}

	@Override
	public void close() {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				// do nothing
			}

			is = null;
		}
	}

	@Override
	public int read(byte[] buf, int off, int len) throws TTransportException {
		// Reading before a response has been stored fails instead of blocking.
		if (is == null) {
			throw new TTransportException("Response buffer is empty, no request.");
		}
		try {
			int ret = is.read(buf, off, len);
			// End of the body is raised as an exception, so a short response surfaces as
			// TTransportException rather than a -1 count.
			if (ret == -1) {
				throw new TTransportException("No more data available.");
			}
			return ret;
		} catch (IOException iox) {
			throw new TTransportException(iox);
		}
	}

	@Override
	public void write(byte[] buf, int off, int len) throws TTransportException {
		buff.write(buf, off, len);
	}

	@Override
	public void flush() throws TTransportException {
		final long t1 = System.currentTimeMillis();
		client.post(null, url, new ByteArrayEntity(buff.toByteArray()), null,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						is = new ByteArrayInputStream(responseBody);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

						if (error.getMessage() != null) {
							Log.d(TAG, error.getMessage());
						}

						// Mapping: an IOException gives -3; status 0 or no body gives -2.
						// Otherwise code 1 is used, with the message built from the status and
						// body, e.g. "Thrift service error, http code: 500, x".
						if (error instanceof IOException) {
							// 基本是没有网络
							throw new SccException(-3, "No Network at [" + url + "]", error);
						} else if (statusCode == 0|| responseBody == null) {
							throw new SccException(-2, "Could not connect to remote service at [" + url + "]", error);
						} else {
							String text = "";
							try {
								text = "Thrift service error, http code: " + statusCode + ", " + new String(responseBody, "UTF-8");
							} catch (UnsupportedEncodingException e) {
								Log.d(TAG, "String encoding failed");
							}
							throw new SccException(1, text, error);
						}
					}

					@Override
					public void onRetry() {
						Log.d(TAG, "Retry url [" + url + "] after " + (System.currentTimeMillis() - t1) + " ms");
					}

					@Override
					public void onFinish() {
						// Elapsed time is measured from the start of flush.
						Log.d(TAG, "Request url [" + url + "] in " + (System.currentTimeMillis() - t1) + " ms");
					}
				});
	}
}
