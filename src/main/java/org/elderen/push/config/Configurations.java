/*
 * Holds the push client's settings: XMPP domain, host, port and resource, product code and secret,
 * notice sound and vibrate flags, an MD5 flag, product type, API URL and an SCC_AT value.
 * Instances come either from the Builder, which fills empty fields from manifest meta-data and a
 * props config map, or from createDefault, which leaves every field unset. They travel between
 * components as a Parcel, so writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package org.elderen.push.config;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belnevia.sdk.model.guice.util.AppUtils;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public final class Configurations implements Parcelable, Serializable {

    /**
     * Android uses this when unparcelling, and it rebuilds each instance through the Parcel
     * constructor.
     */
    public static final Creator<Configurations> CREATOR = new Creator<Configurations>()
    {
        @Override
        public Configurations createFromParcel(Parcel source)
        {
            return new Configurations(source);
        }

        @Override
        public Configurations[] newArray(int size)
        {
            return new Configurations[size];
        }

    };
    
    /**
     * 推送接收消息
     * 其中携带消息的为.Notification
     */
    public static final String ACTION_PUSH_MESSAGE = "belnevia.intent.action.PUSH_MESSAGE";
    /**
     * 获取离线信息应答的广播
     */
    public static final String ACTION_RECEIVE_MESSAGE = "belnevia.intent.action.RECEIVE_MESSAGE";
    
    /**
     * 接收消息
     * 其中携带消息的为.Notification
     */
    public static final String ACTION_RECEIVE_MESSAGE_BY_SYNC_KEY = "belnevia.intent.action.RECEIVE_MESSAGE_BY_SYNC_KEY";

    /**
     * 发送消息应答的广播
     * 包括发送成功和失败的应答
     */
    public static final String ACTION_SEND_MESSAGE_STATE= "belnevia.intent.action.SEND_MESSAGE_STATE";
    
	/**
	 * Product type passed by startCharService and stopCharService in ServiceManager.
	 */
	public static final String CODE_CHAT = "chat";
    /**
     * Fallback XMPP resource, used when the builder has no resource set.
     */
    private static final String XMPP_RESOURCE_NAME = "ElderenClient";
    
    public String mXmppDomain;
	public String mXmppHost;
	public int mXmppPort;
	public String mProductCode;
	public String mProductSecret;
	public boolean mEnableMd5;
	public boolean mNoticeSound;
	public boolean mNoticeVibrate;
    public String productType;
    public String apiUrl;
    public String SCC_AT;
    public String resource;
	/**
	 * Private, so outside code must use the Builder or createDefault. Fields left by this
	 * constructor are null, 0 or false.
	 */
	private Configurations() {
    }
	
	public static class Builder
	{
		/**
		 * These defaults hold unless a setter replaces them, or the pushHost meta-data replaces
		 * the host.
		 */
		private String xmppDomain = "@push.example";
		private String xmppHost = "172.18.33.54";
        private int xmppPort = 5222;

        private final String ELDEREN_API_KEY = "ELDEREN_API_KEY";
        private final String ELDEREN_API_SECRET = "ELDEREN_API_SECRET";
        private final String API_URL = "apiUrl";

        /**
         * No setters exist for productCode, productSecret, productType, apiUrl, SCC_AT or
         * resource. build fills these from meta-data or the fallback, and productType stays null.
         */
        private String productCode = null;
		private String productType = null;
		private String productSecret = null;
		private boolean enableMd5 = false;
		/**
		 * Sound is on and vibrate off, and no setter changes either.
		 */
		private boolean noticeSounce = true;
		private boolean noticeVibrate = false;
        private String packageName = null;
        private String apiUrl;
        private String SCC_AT;
        private String resource = null;

        private Context context;

        public Builder(Context context)
        {
            // Keeping the application context avoids holding an activity beyond its life.
            this.context = context.getApplicationContext();
        }

        public Builder enableLogging()
        {
            // The call goes to L at once rather than into a builder field, so the built
            // Configurations carries nothing about logging.
            L.enableLogging();
            return this;
        }

        public Builder enableMd5()
		{
			this.enableMd5 = true;
			return this;
		}
		
		public Builder setPushDomain(String pXmppDomain)
		{
			this.xmppDomain = pXmppDomain;
			return this;
		}

        public Builder setPushHost(String pXmppHost)
        {
            this.xmppHost = pXmppHost;
            return this;
        }
		
		public Builder setPushPort(int pXmppPort)
		{
			this.xmppPort = pXmppPort;
			return this;
		}
		
		/**
		 * Values from the manifest meta-data and the "props" config are loaded only for fields
		 * still empty at build time; the meta-data pushHost, when set, replaces the host.
		 */
		public Configurations build()
		{
			initEmptyFiledsWithDefaultValues();
			// this installation's push host (manifest meta-data pushHost), when set, wins
			String host = AppUtils.getMetaString(context, "pushHost");
			if (!TextUtils.isEmpty(host))
			{
				this.xmppHost = host;
			}
			return new Configurations(this);
		}

        private void initEmptyFiledsWithDefaultValues()
        {
            this.packageName = context.getPackageName();
            // Each field is looked up only when empty, so a value already on the builder is kept.
            if (TextUtils.isEmpty(this.productCode))
            {
				this.productCode = AppUtils.getMetaString(context,ELDEREN_API_KEY);
			}

            if (TextUtils.isEmpty(this.productSecret))
            {
                this.productSecret = AppUtils.getMetaString(context, ELDEREN_API_SECRET);
			}

            if (TextUtils.isEmpty(this.apiUrl))
            {
                this.apiUrl = AppUtils.getMetaString(context, API_URL);
            }
            if (TextUtils.isEmpty(this.SCC_AT))
            {
                // Looks through the props map for the key SCC-AT, written with a hyphen. If no
                // entry matches, SCC_AT stays null.
                Set<Map.Entry<String, String>> entry = AppUtils.getConfigMap(context, "props")
                        .entrySet();
                for (Map.Entry<String, String> e : entry)
                {
                    if ("SCC-AT".equals(e.getKey()))
                    {
                        this.SCC_AT = e.getValue();
                        break;
                    }
                }
            }
			if (TextUtils.isEmpty(this.resource))
			{
                this.resource = XMPP_RESOURCE_NAME;
			}

        }
		
	}

    private Configurations(Builder b)
	{
        // Copies every builder field except packageName and context.
        this.mXmppDomain = b.xmppDomain;
        this.mXmppHost = b.xmppHost;
        this.mXmppPort = b.xmppPort;

        this.mProductCode = b.productCode;
        this.mProductSecret = b.productSecret;

        this.mEnableMd5 = b.enableMd5;
        this.mNoticeSound = b.noticeSounce;
        this.mNoticeVibrate = b.noticeVibrate;

        this.productType = b.productType;
        this.apiUrl = b.apiUrl;
        this.SCC_AT = b.SCC_AT;
        this.resource = b.resource;
	}

    public static Configurations createDefault(Context context)
    {
        return new Configurations();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mXmppDomain);
        dest.writeString(mXmppHost);
        dest.writeInt(mXmppPort);
        dest.writeString(mProductCode);
        dest.writeString(mProductSecret);
        // The three flags go as one array in the order sound, vibrate, MD5, and the Parcel
        // constructor reads indices 0, 1 and 2 in that same order.
        dest.writeBooleanArray(new boolean[] { mNoticeSound, mNoticeVibrate,mEnableMd5 });
        dest.writeString(productType);
        dest.writeString(apiUrl);
        dest.writeString(SCC_AT);
        dest.writeString(resource);
    }

    private Configurations(Parcel source)
    {
        mXmppDomain = source.readString();
        mXmppHost = source.readString();
        mXmppPort = source.readInt();
        mProductCode = source.readString();
        mProductSecret = source.readString();
        // The length must match the three booleans written.
        boolean[] tValue = new boolean[3];
        source.readBooleanArray(tValue);
        mNoticeSound = tValue[0];
        mNoticeVibrate = tValue[1];
        mEnableMd5 = tValue[2];
        productType = source.readString();
        apiUrl = source.readString();
        SCC_AT = source.readString();
        resource = source.readString();

    }

    @Override
    public String toString()
    {
        StringBuilder strBuilder = new StringBuilder();
        // Only the product code, secret and type are shown. Host and port are not.
        strBuilder.append("Configuration mProductCode = " + mProductCode + " mProductSecret = "
                + mProductSecret + " productType:" + productType);
        return strBuilder.toString();
    }

}
