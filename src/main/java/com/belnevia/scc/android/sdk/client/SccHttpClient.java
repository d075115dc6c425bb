/*
 * Synchronous loopj HTTP client that uses reflection to reach private superclass fields: it reads
 * the inherited clientHeaderMap for header lookups and shuts down and clears the inherited
 * threadPool. Every constructor runs init after the superclass constructor, which also sets a
 * 30-second timeout and a fixed user agent.
 */
package com.belnevia.scc.android.sdk.client;

import com.google.inject.Singleton;
import com.loopj.android.http.SyncHttpClient;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.conn.scheme.SchemeRegistry;

@Singleton
public class SccHttpClient extends SyncHttpClient {

    /**
     * Static and reassigned by each instance's init; as a Field of a superclass, one value serves
     * every instance.
     */
    public static Field CLIENT_HEADER_FIELD;

    public SccHttpClient() {
        init();
    }

    public SccHttpClient(int httpPort) {
        super(httpPort);
        init();
    }

    public SccHttpClient(int httpPort, int httpsPort) {
        super(httpPort, httpsPort);
        init();
    }

    public SccHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);
        init();
    }

    public SccHttpClient(SchemeRegistry schemeRegistry) {
        super(schemeRegistry);
        init();
    }


    public Map<String, String> getHeaderMap() {
        try {
            // Returns the map object held in the inherited clientHeaderMap field, so hasHeader and
            // getHeader read it directly.
            return (Map<String, String>)CLIENT_HEADER_FIELD.get(this);
        } catch (IllegalAccessException e) {
            // never
            throw new RuntimeException(e);
        }
    }

    public boolean hasHeader(String name) {
        return getHeaderMap().containsKey(name);
    }

    public String getHeader(String name) {
        return getHeaderMap().get(name);
    }

    private void init() {
        try {
            setTimeout(30000);
            CLIENT_HEADER_FIELD = getField(this.getClass(), "clientHeaderMap");
            CLIENT_HEADER_FIELD.setAccessible(true);
            
            // 关闭父类自带的线程池
            Field threadPoolField = getField(this.getClass(), "threadPool");
            threadPoolField.setAccessible(true);
            ThreadPoolExecutor tp = (ThreadPoolExecutor) threadPoolField.get(this);
            tp.shutdown();
            threadPoolField.set(this, null);
        } catch (Exception e) {
           
        }
        setUserAgent("andriod-scc-httpclient/1.0");
    }
    // 逐级向上查找父类中声明的字段（包括私有成员）
    private Field getField(Class type,String propertyName){
        Field field = null;
        Class tempClass = type;
        while(tempClass != Object.class){
            try{
                field = tempClass.getDeclaredField(propertyName);
            }catch(NoSuchFieldException e){
                
                tempClass = tempClass.getSuperclass();
                continue;
            }
            return field;
        } 
            return null;
        
    }

}
