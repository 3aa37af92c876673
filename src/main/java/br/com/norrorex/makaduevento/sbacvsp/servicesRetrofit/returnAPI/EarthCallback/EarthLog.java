package br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.EarthCallback;

import android.util.Log;

public class EarthLog{
    public static void printLogD(String log){
        printLog(log, LogLevel.D);
    }

    public static void printLogE(String log){
        printLog(log, LogLevel.E);
    }

    public static void printLogV(String log){
        printLog(log, LogLevel.V);
    }

    /**
     * Each level has its own tag, so logcat can be filtered to one level, for example "NORROREX E"
     * for errors only.
     */
    private static void printLog(String log, LogLevel logLevel){
        switch (logLevel) {
            case D:
                Log.d("NORROREX D", log);
                break;
            case V:
                Log.v("NORROREX V", log);
                break;
            case E:
                Log.e("NORROREX E", log);
                break;
        }
    }

    enum LogLevel{
        D, V, E
    }
}
