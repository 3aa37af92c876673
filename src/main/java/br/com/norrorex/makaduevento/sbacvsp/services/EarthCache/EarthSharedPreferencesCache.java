/*
 * Wraps one private SharedPreferences file, named by CacheTags.SP_TAG, to read and write string
 * and boolean values by key. Each update opens a fresh editor, puts one value and commits it at
 * once, so writes are never batched.
 */
package br.com.norrorex.makaduevento.sbacvsp.services.EarthCache;

import android.content.Context;
import android.content.SharedPreferences;

public class EarthSharedPreferencesCache {

    private Context mContext;

    private SharedPreferences mSharedPreferences;

    private SharedPreferences.Editor mSharedPreferencesEditor;

    public EarthSharedPreferencesCache(Context mContext) {
        this.mContext = mContext;
        refreshSharedPreferences();
    }

    /**
     * The constructor calls this; calling it again fetches the preferences object from the context
     * anew.
     */
    public void refreshSharedPreferences() {
        this.mSharedPreferences = mContext.getSharedPreferences(CacheTags.SP_TAG, Context.MODE_PRIVATE);
    }

    private void initializeEditor(){
        mSharedPreferencesEditor = mSharedPreferences.edit();
    }

    private void applyEditor(){
        // commit writes synchronously on the calling thread, so each update call blocks until its
        // value is saved.
        mSharedPreferencesEditor.commit();
    }

    public String getStringByKey(String key){
        // A missing key yields an empty string rather than null.
        return mSharedPreferences.getString(key, new String());
    }

    public boolean getBooleanByKey(String key){
        return mSharedPreferences.getBoolean(key, false);
    }

    public void updateBooleanKey(String key, boolean newValue){
        initializeEditor();
        mSharedPreferencesEditor.putBoolean(key, newValue);
        applyEditor();
    }

    public void updateStringKey(String key, String value){
        initializeEditor();
        mSharedPreferencesEditor.putString(key, value);
        applyEditor();
    }

}
