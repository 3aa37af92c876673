/*
 * SP_TAG is the file name that EarthSharedPreferencesCache passes to getSharedPreferences; each of
 * the other constants is a further key string equal to its own field name.
 */
package br.com.norrorex.makaduevento.sbacvsp.services.EarthCache;

public class CacheTags {

/**
 * SharedPreferences Tag
 */

public static final String SP_TAG = "SP_TAG";

public static final String SP_TAG_EVENT_LIST = "SP_TAG_EVENT_LIST";

public static final String SP_TAG_EVENT_GENERAL_INFO = "SP_TAG_EVENT_GENERAL_INFO";

public static final String SP_TAG_EVENT_TALK_LIST = "SP_TAG_EVENT_TALK_LIST";

public static final String SP_TAG_EVENT_NOTICE = "SP_TAG_EVENT_NOTICE";

public static final String SP_TAG_SPEAKERS_INFO = "SP_TAG_SPEAKERS_INFO";

}
