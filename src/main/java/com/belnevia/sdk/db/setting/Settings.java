/*
 * Stores int, long and string settings as string rows keyed by name through DbManager, with one
 * SettingEntity per key. Setters turn numbers into decimal text and save it; the numeric getters
 * parse it back and fall back to the caller's default.
 */
package com.belnevia.sdk.db.setting;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.belnevia.sdk.db.DbManager;
import com.belnevia.sdk.model.entity.SettingEntity;

@Singleton
public class Settings{
    private static Settings sInstance = null;

    private DbManager mDbManager = null;

    @Inject
    private Settings(DbManager dbManager){
        this.mDbManager = dbManager;
    }

    /**
     * Keeps its own static instance, built from the first call's DbManager; later calls return
     * that instance and ignore their argument.
     */
    public static synchronized Settings getInstance(DbManager dbManager){
        if(null == sInstance){
            sInstance = new Settings(dbManager);
        }
        return sInstance;
    }

    public int getInt(String key, int defValue){

        // A missing row leaves settingEntity null; the NPE from getValue is swallowed, so
        // defValue comes back.
        SettingEntity settingEntity = mDbManager.findById(key, SettingEntity.class);
        try {
            String value = settingEntity.getValue();
            if(null != value){
                defValue = Integer.parseInt(value);
            }
        } catch (Exception ignore) {

        }
        return defValue;
    }

    public long getLong(String key, long defValue){
        // Same fallback as getInt: a stored value such as "abc" fails Long.parseLong, so defValue
        // is returned.
        SettingEntity settingEntity = mDbManager.findById(key,SettingEntity.class);
        try {
            String value = settingEntity.getValue();
            if (null != value) {
                defValue = Long.parseLong(value);
            }
        } catch (Exception ignore){
        }
        return defValue;
    }

    public String getString(String key){
        SettingEntity settingEntity = mDbManager.findById(key,SettingEntity.class);
        // A missing row throws on getValue, which is caught and logged, leaving ""; a row whose
        // value is null returns null instead.
        String value = "";
        try {
            value = settingEntity.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setInt(String key, int value){
        // Stored as decimal text, so 42 becomes "42", which getInt parses back.
        setString(key, String.valueOf(value));
    }

    public void setLong(String key, long value){
        setString(key, String.valueOf(value));
    }

    public void setString(String key, String value){
        // DbManager.save replaces the key's existing row.
        SettingEntity settingsEntity = new SettingEntity(key, value);
        mDbManager.save(settingsEntity);
    }

}
