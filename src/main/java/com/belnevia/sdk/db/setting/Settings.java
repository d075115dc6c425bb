package com.belnevia.sdk.db.setting;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.belnevia.sdk.db.DbManager;
import com.belnevia.sdk.model.entity.SettingEntity;

@Singleton
public class Settings{
    private static Settings mSettingConfig = null;

    private DbManager mDbManager = null;

    @Inject
    private Settings(DbManager dbManager){
        this.mDbManager = dbManager;
    }

    /**
     * Synchronized so only one instance is built; the DbManager passed on later calls is ignored
     * once an instance exists.
     */
    public static synchronized Settings getInstance(DbManager dbManager){
        if(null == mSettingConfig){
            mSettingConfig = new Settings(dbManager);
        }
        return mSettingConfig;
    }

    public int getInt(String key, int defValue){

        // A missing row leaves settingEntitys null; the NPE from getValue is swallowed, so
        // defValue comes back.
        SettingEntity settingEntitys = mDbManager.findById(key, SettingEntity.class);
        try {
            String value = settingEntitys.getValue();
            if(null != value){
                // A stored value that is not a valid int, e.g. "abc" or "3000000000", throws and
                // is swallowed, so defValue is returned.
                defValue = Integer.parseInt(value);
            }
        } catch (Exception ignore) {

        }
        return defValue;
    }

    public long getLong(String key, long defValue){
        SettingEntity settingEntitys = mDbManager.findById(key,SettingEntity.class);
        try {
            String value = settingEntitys.getValue();
            if (null != value) {
                // Same rule as getInt: unparsable or out-of-range text falls back to defValue.
                defValue = Long.parseLong(value);
            }
        } catch (Exception ignore){
        }
        return defValue;
    }

    public String getString(String key){
        SettingEntity settingEntitys = mDbManager.findById(key,SettingEntity.class);
        String value = "";
        try {
            // A missing row prints a stack trace and returns "", while a present row with a null
            // value returns null.
            value = settingEntitys.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setInt(String key, int value){
        setString(key, String.valueOf(value));
    }

    public void setLong(String key, long value){
        setString(key, String.valueOf(value));
    }

    public void setString(String key, String value){
        // save receives a new entity keyed by key; whether an existing row for the key is replaced
        // depends on DbManager.save.
        SettingEntity settingsEntity = new SettingEntity(key, value);
        mDbManager.save(settingsEntity);
    }

}
