/*
 * Holds stateless date conversions and a connectivity check that reads the Context given at
 * construction.
 */
package br.com.norrorex.makaduevento.sbacvsp.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers for the API's times and the talk lists, and the network check. isConnected needs
 * the Util(Context) constructor.
 */
public class Util {

    private Context context;

    public Util() {
    }

    public Util(Context context) {
        this.context = context;
    }

    /**
     * Parses an API time such as "2026-05-10T14:00:00"; null when the text does not match.
     */
    public Date convertStringtoDate(String date) {
        try {
            // A new formatter on each call keeps calls from sharing parse state; the text is read
            // in the device's default time zone, and parse may stop at the pattern's end, so
            // trailing text is ignored.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The day label that talk lists group by, as "dd/MM/yyyy".
     */
    public String getDateTalk(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, hence the null test.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
